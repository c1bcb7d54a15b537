package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A whole screen: a title bar, its components (scrolled to keep the focused one in view) and its
 * commands on the soft keys. With more than two commands the right soft key opens a menu of the
 * others.
 */
public class Screen extends Panel {
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;
    private static final ActionCommand MENU = new ActionCommand("Menu");
    final Vector commands = new Vector();
    /**
     * The screen this one was shown over, gone back to when it is disposed.
     */
    Screen previous;
    String title;
    Transition transition;
    boolean scrollable = true;
    private Component focused;
    private int top;
    private int bottom;
    private int contentHeight;
    private int scrollY;

    public Screen() {
        setOpaque(true);
    }

    public void show() {
        Platform.getInstance().changeScreen(this, false);
    }

    public final void dispose() {
        Platform.getInstance().changeScreen(this, true);
    }

    public final void addCommand(ActionCommand command) {
        commands.addElement(command);
        repaint();
    }

    public final void removeCommand(ActionCommand command) {
        commands.removeElement(command);
        repaint();
    }

    /**
     * Styles read the theme when they paint, so a new theme only needs a paint.
     */
    public final void refreshTheme() {
        repaint();
    }

    /**
     * The soft keys fire their commands; up and down move the focus unless the focused component
     * uses them; fire goes to the focused component, or else fires the left soft key's command.
     */
    public void keyPressed(int keyCode) {
        if (keyCode == SOFT_LEFT || keyCode == SOFT_RIGHT) {
            ActionCommand command = softCommand(keyCode == SOFT_LEFT ? 0 : 1);
            if (command != null) {
                fire(command);
            }
            return;
        }
        int action = Platform.getInstance().getGameAction(keyCode);
        Component focused = focused();
        if (focused != null && focused.handleAction(action)) {
            repaint();
        } else if (action == Canvas.UP || action == Canvas.DOWN) {
            Vector order = new Vector();
            collectFocusable(this, order);
            int next = order.indexOf(focused) + (action == Canvas.DOWN ? 1 : -1);
            if (next >= 0 && next < order.size()) {
                setFocus((Component) order.elementAt(next));
            }
        } else if (action == Canvas.FIRE && !commands.isEmpty()) {
            fire(softCommand(0));
        }
    }

    /**
     * Taps on the soft key bar act as the soft keys; a tap on a focusable component focuses it and
     * acts on it.
     */
    final void pointerPressed(int px, int py) {
        if (py >= bottom) {
            keyPressed(px < width / 2 ? SOFT_LEFT : SOFT_RIGHT);
            return;
        }
        Component c = this;
        int cx = px;
        int cy = py - top + scrollY;
        while (c instanceof Panel) {
            Component hit = null;
            Vector children = ((Panel) c).children;
            for (int i = 0; i < children.size() && hit == null; i++) {
                Component child = (Component) children.elementAt(i);
                if (child.isVisible() && cx >= child.x && cy >= child.y && cx < child.x + child.width && cy < child.y + child.height) {
                    hit = child;
                }
            }
            if (hit == null) {
                break;
            }
            cx -= hit.x;
            cy -= hit.y;
            c = hit;
        }
        if (c != this && c.canFocus()) {
            setFocus(c);
            c.tap(cx, cy);
            repaint();
        }
    }

    ActionCommand softCommand(int side) {
        int n = commands.size();
        if (side == 0) {
            return n > 0 ? (ActionCommand) commands.elementAt(0) : null;
        }
        return n == 2 ? (ActionCommand) commands.elementAt(1) : n > 2 ? MENU : null;
    }

    /**
     * Delivers the command's message through an EventDispatcher; the menu command opens the menu
     * of the commands not on a soft key.
     */
    void fire(ActionCommand command) {
        if (command == MENU) {
            ActionCommand[] others = new ActionCommand[commands.size() - 1];
            for (int i = 0; i < others.length; i++) {
                others[i] = (ActionCommand) commands.elementAt(i + 1);
            }
            Dialog.showMessage("Menu", null, others);
            return;
        }
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.addListener(command);
        dispatcher.dispatchMessage(new Message());
    }

    final void setFocus(Component c) {
        if (focused != null) {
            focused.selected = false;
        }
        focused = c;
        if (c != null) {
            c.selected = true;
        }
        repaint();
    }

    /**
     * The focused component; until one is, the first focusable one.
     */
    private Component focused() {
        if (focused == null) {
            Vector order = new Vector();
            collectFocusable(this, order);
            if (!order.isEmpty()) {
                focused = (Component) order.elementAt(0);
                focused.selected = true;
            }
        }
        return focused;
    }

    private static void collectFocusable(Component c, Vector order) {
        if (c.canFocus()) {
            order.addElement(c);
        }
        if (c instanceof Panel && c.isVisible()) {
            Vector children = ((Panel) c).children;
            for (int i = 0; i < children.size(); i++) {
                collectFocusable((Component) children.elementAt(i), order);
            }
        }
    }

    private boolean lookEnabled() {
        return ThemeManager.getInstance().getLook().enabled;
    }

    private int barHeight(String fontKey) {
        return ThemeManager.getInstance().getFont(fontKey).getHeight() + 4;
    }

    /**
     * Lays the screen out on the display, focuses its first focusable component if none is, and
     * scrolls the focused one into view.
     */
    final void layoutScreen(int w, int h) {
        width = w;
        height = h;
        top = lookEnabled() && title != null ? barHeight("Title.font") : 0;
        bottom = lookEnabled() && !commands.isEmpty() ? h - barHeight("font") : h;
        int area = bottom - top;
        Layout layout = getLayout();
        contentHeight = scrollable ? Math.max(layout.preferredHeight(this, w), area) : area;
        layout.layout(this, w, contentHeight);
        Component focused = focused();
        if (focused != null) {
            int fy = 0;
            for (Component c = focused; c != this && c != null; c = c.parent) {
                fy += c.y;
            }
            if (fy < scrollY) {
                scrollY = fy;
            } else if (fy + focused.height > scrollY + area) {
                scrollY = fy + focused.height - area;
            }
        }
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - area));
    }

    public void paint(GraphicsContext g) {
        ThemeManager theme = ThemeManager.getInstance();
        paintBackground(g, false);
        if (top > 0) {
            g.setColor(theme.getColor("Title.bgColor", 0));
            g.fillRect(0, 0, width, top);
            g.setFont(theme.getFont("Title.font"));
            g.setColor(theme.getColor("Title.fgColor", 0xffffff));
            g.drawString(title, (width - g.getFont().stringWidth(title)) / 2, 2);
        }
        g.setClip(0, top, width, bottom - top);
        g.translate(0, top - scrollY);
        paintChildren(g);
        g.translate(0, scrollY - top);
        g.setClip(0, 0, width, height);
        int area = bottom - top;
        if (theme.getLook().getOptions().active && contentHeight > area) {
            g.setColor(style.foreground(false));
            g.fillRect(width - 2, top + scrollY * area / contentHeight, 2, area * area / contentHeight);
        }
        if (bottom < height) {
            g.setColor(theme.getColor("Menu.bgColor", 0));
            g.fillRect(0, bottom, width, height - bottom);
            g.setFont(theme.getFont("font"));
            g.setColor(theme.getColor("Menu.fgColor", 0xffffff));
            ActionCommand left = softCommand(0);
            ActionCommand right = softCommand(1);
            g.drawString(left.getLabel(), 2, bottom + 2);
            if (right != null) {
                g.drawString(right.getLabel(), width - 2 - g.getFont().stringWidth(right.getLabel()), bottom + 2);
            }
        }
    }
}
