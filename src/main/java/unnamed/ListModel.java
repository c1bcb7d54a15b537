package unnamed;

/**
 * The items of an ItemList and the one selected among them.
 */
public interface ListModel {
    Object getItemAt(int index);

    int getSize();

    int getSelectedIndex();

    void setSelectedIndex(int index);

    void addIntPairListener(IntPairListener l);

    void removeIntPairListener(IntPairListener l);

    void addPointerListener(PointerListener l);

    void removePointerListener(PointerListener l);
}
