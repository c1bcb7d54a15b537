/*
 * Displays a ListModel's items in rows, through a CellRenderer or one shared Label, keeping the
 * highlighted row on screen as it paints. The model holds the highlight, which moves with the
 * keys; picked records the last row chosen with fire or a tap.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A list over a model: up and down move the model's selection, wrapping around at the ends; fire
 * picks the selected item. Only the rows in view are drawn.
 */
public class ItemList extends Component {
    private final ListModel model;
    /**
     * Shares the list's style object, so plain rows take the list's colours and padding.
     */
    private final Label row = new Label();
    private CellRenderer renderer;
    private int picked = -1;
    /**
     * Index of the top row in view; paint moves it to keep the highlight visible.
     */
    private int first;
    /**
     * Rows drawn without a renderer are numbered.
     */
    boolean numbered;

    public ItemList(ListModel model) {
        this.model = model;
        row.style = style;
        setFocusable(true);
    }

    public final void setRenderer(CellRenderer renderer) {
        this.renderer = renderer;
    }

    public final ListModel getModel() {
        return model;
    }

    /**
     * The item the user picked with fire, -1 until then.
     */
    public final int getSelectedIndex() {
        return picked;
    }

    boolean handleAction(int gameAction) {
        // The model must not be empty, as the wrap takes the remainder by size. With 3 items, down
        // from 2 goes to 0 and up from 0 goes to (0 + 3 - 1) % 3 = 2.
        int size = model.getSize();
        int selected = model.getSelectedIndex();
        if (gameAction == Canvas.DOWN) {
            model.setSelectedIndex((selected + 1) % size);
        } else if (gameAction == Canvas.UP) {
            model.setSelectedIndex((selected + size - 1) % size);
        } else if (gameAction == Canvas.FIRE) {
            picked = selected;
        } else {
            return false;
        }
        return true;
    }

    void tap(int px, int py) {
        // Adds row heights from the top row in view until they pass the tap's y; with 20-pixel
        // rows, first 0 and py 45 this stops at row 2. A tap below the last row picks nothing.
        int i = first;
        for (int y = 0; i < model.getSize(); i++) {
            y += cell(i).preferredHeight(width);
            if (y > py) {
                break;
            }
        }
        if (i < model.getSize()) {
            model.setSelectedIndex(i);
            handleAction(Canvas.FIRE);
        }
    }

    private Component cell(int i) {
        boolean focused = i == model.getSelectedIndex();
        if (renderer != null) {
            return renderer.bindItem(model.getItemAt(i), i, focused);
        }
        // With numbering on, row 2 after being picked reads "2. * " before its item.
        row.setText((numbered ? (i + 1) + ". " : "") + (i == picked ? "* " : "") + model.getItemAt(i));
        return row;
    }

    /**
     * Sums every row, not only those in view.
     */
    int contentHeight(int forWidth) {
        int h = 0;
        for (int i = 0; i < model.getSize(); i++) {
            h += cell(i).preferredHeight(forWidth);
        }
        return h;
    }

    public void paint(GraphicsContext g) {
        paintBackground(g, false);
        int size = model.getSize();
        int selected = model.getSelectedIndex();
        // The selected row stays in view: rows above it are dropped until it fits.
        if (selected < first || selected - first > height) {
            first = selected;
        }
        while (first < selected && rowsHeight(first, selected) > height) {
            first++;
        }
        int y = 0;
        for (int i = first; i < size && y < height; i++) {
            Component c = cell(i);
            int h = c.preferredHeight(width);
            // Marks the highlighted row so it paints in the selected look; the shared Label gets
            // this set again for each row.
            c.selected = i == selected;
            Layout.place(c, 0, y, width, h);
            g.translate(c.x, c.y);
            c.paint(g);
            g.translate(-c.x, -c.y);
            y += h;
        }
    }

    /**
     * Height of rows from through to, both ends included.
     */
    private int rowsHeight(int from, int to) {
        int h = 0;
        for (int i = from; i <= to; i++) {
            h += cell(i).preferredHeight(width);
        }
        return h;
    }
}
