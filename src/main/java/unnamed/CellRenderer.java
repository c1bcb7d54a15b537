package unnamed;

/**
 * Gives the component that draws one item of an ItemList.
 */
public interface CellRenderer {
    Component bindItem(Object item, int itemNumber, boolean isFocused);
}
