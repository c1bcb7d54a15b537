package unnamed;

/**
 * A list model over an array, for lists of texts.
 */
final class ArrayModel implements ListModel {
    private final Object[] items;
    private int selected;

    ArrayModel(Object[] items) {
        this.items = items;
    }

    public final Object getItemAt(int index) {
        return items[index];
    }

    public final int getSize() {
        return items.length;
    }

    public final int getSelectedIndex() {
        return selected;
    }

    public final void setSelectedIndex(int index) {
        selected = index;
    }

    /**
     * The list repaints on the keys it handles itself, so no listeners are kept.
     */
    public final void addIntPairListener(IntPairListener l) {
    }

    public final void removeIntPairListener(IntPairListener l) {
    }

    public final void addPointerListener(PointerListener l) {
    }

    public final void removePointerListener(PointerListener l) {
    }
}
