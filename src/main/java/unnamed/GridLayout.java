package unnamed;

/**
 * Stacks the children one under another, each across the whole width.
 */
public class GridLayout extends Layout {

    /**
     * @param rows the rows the panel is meant to show; each child takes a row of its own
     */
    public GridLayout(int rows) {
    }

    int preferredHeight(Panel panel, int width) {
        int h = 0;
        for (int i = 0; i < panel.children.size(); i++) {
            Component c = (Component) panel.children.elementAt(i);
            if (c.isVisible()) {
                h += outerHeight(c, width);
            }
        }
        return h;
    }

    void layout(Panel panel, int width, int height) {
        int y = 0;
        for (int i = 0; i < panel.children.size(); i++) {
            Component c = (Component) panel.children.elementAt(i);
            if (c.isVisible()) {
                int h = outerHeight(c, width);
                place(c, 0, y, width, h);
                y += h;
            }
        }
    }
}
