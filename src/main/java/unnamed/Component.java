package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Base of everything the toolkit draws: a box with a style, placed by its container's layout.
 */
public class Component {
    Panel parent;
    /**
     * The border-layout position it was added under, or null.
     */
    String constraint;
    int x;
    int y;
    int width;
    int height;
    Style style = new Style();
    /**
     * Drawn in the selected look: the focused component, or the current cell of a list.
     */
    boolean selected;
    private int fixedWidth = -1;
    private int fixedHeight = -1;
    private boolean visible = true;
    private boolean selectable = true;
    private boolean focusable;
    private boolean opaque;

    public final Style getStyle() {
        return style;
    }

    /**
     * Visible, inside visible containers, on the screen showing.
     */
    public final boolean isShown() {
        Component c = this;
        while (c.parent != null) {
            if (!c.visible) {
                return false;
            }
            c = c.parent;
        }
        return c.visible && c == Platform.getInstance().getCurrent();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    final boolean isVisible() {
        return visible;
    }

    /**
     * An unselectable component takes no focus and is never drawn in the selected look.
     */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * An opaque component paints its background; others show what is behind them.
     */
    public final void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public final void setHeight(int height) {
        fixedHeight = height;
    }

    public final void setWidth(int width) {
        fixedWidth = width;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    final boolean canFocus() {
        return visible && focusable && selectable;
    }

    final boolean isSelected() {
        return selectable && (selected || parent != null && parent.isSelected());
    }

    final Screen getScreen() {
        Component c = this;
        while (c.parent != null) {
            c = c.parent;
        }
        return c instanceof Screen ? (Screen) c : null;
    }

    final int preferredWidth() {
        return fixedWidth >= 0 ? fixedWidth : contentWidth();
    }

    final int preferredHeight(int forWidth) {
        return fixedHeight >= 0 ? fixedHeight : contentHeight(forWidth);
    }

    int contentWidth() {
        return 0;
    }

    int contentHeight(int forWidth) {
        return 0;
    }

    /**
     * The component's own handling of a game action; true when it used it.
     */
    boolean handleAction(int gameAction) {
        return false;
    }

    /**
     * A tap on the component acts as the fire key.
     */
    void tap(int px, int py) {
        handleAction(Canvas.FIRE);
    }

    public void paint(GraphicsContext g) {
        paintBackground(g, isSelected());
    }

    final void paintBackground(GraphicsContext g, boolean inSelectedLook) {
        if (style.paintsBackground(inSelectedLook, opaque)) {
            g.setColor(style.background(inSelectedLook));
            g.fillRect(0, 0, width, height);
        }
        Style border = style.border;
        if (border != null) {
            g.setColor(border.foreground(false));
            for (int i = 0; i < border.borderWidth; i++) {
                g.drawRect(i, i, width - 1 - 2 * i, height - 1 - 2 * i);
            }
        }
    }

    final void repaint() {
        if (Platform.getInstance() != null) {
            Platform.getInstance().repaint();
        }
    }
}
