/*
 * Holds child components in the order they were added and hands their placement to a layout, or to
 * a shared default layout when none is set. Layouts look children up by constraint through child,
 * and painting walks the same order, so later children paint over earlier ones.
 */
package unnamed;

import java.util.Vector;

/**
 * A container: its layout places its children.
 */
public class Panel extends Component {
    private static final Layout STACK = new GridLayout(1);
    final Vector children = new Vector();
    private Layout layout;

    public Panel() {
    }

    public Panel(Layout layout) {
        this.layout = layout;
    }

    public final void setLayout(Layout layout) {
        this.layout = layout;
    }

    /**
     * Without a layout the children are stacked one under another.
     */
    final Layout getLayout() {
        return layout != null ? layout : STACK;
    }

    public final void add(Component c) {
        add(null, c);
    }

    public final void add(String constraint, Component c) {
        c.parent = this;
        c.constraint = constraint;
        children.addElement(c);
        repaint();
    }

    /**
     * Returns the first visible child whose constraint matches, so a hidden child counts as absent
     * to the layout; the argument must not be null, since equals is called on it.
     */
    final Component child(String constraint) {
        for (int i = 0; i < children.size(); i++) {
            Component c = (Component) children.elementAt(i);
            if (constraint.equals(c.constraint) && c.isVisible()) {
                return c;
            }
        }
        return null;
    }

    int contentHeight(int forWidth) {
        return getLayout().preferredHeight(this, forWidth);
    }

    public void paint(GraphicsContext g) {
        super.paint(g);
        paintChildren(g);
    }

    final void paintChildren(GraphicsContext g) {
        for (int i = 0; i < children.size(); i++) {
            Component c = (Component) children.elementAt(i);
            if (c.isVisible()) {
                g.translate(c.x, c.y);
                c.paint(g);
                g.translate(-c.x, -c.y);
            }
        }
    }
}
