package unnamed;

/**
 * Border layout: "North" across the top, "West" down the left, "Center" in the rest.
 */
public class Layout {

    /**
     * The height the panel's children need at this width.
     */
    int preferredHeight(Panel panel, int width) {
        Component north = panel.child("North");
        Component west = panel.child("West");
        Component center = panel.child("Center");
        int westWidth = west == null ? 0 : outerWidth(west);
        int below = Math.max(west == null ? 0 : outerHeight(west, westWidth), center == null ? 0 : outerHeight(center, width - westWidth));
        return (north == null ? 0 : outerHeight(north, width)) + below;
    }

    /**
     * Places the panel's children inside width by height.
     */
    void layout(Panel panel, int width, int height) {
        Component north = panel.child("North");
        Component west = panel.child("West");
        Component center = panel.child("Center");
        int top = 0;
        if (north != null) {
            top = outerHeight(north, width);
            place(north, 0, 0, width, top);
        }
        int left = 0;
        if (west != null) {
            left = outerWidth(west);
            place(west, 0, top, left, height - top);
        }
        if (center != null) {
            place(center, left, top, width - left, height - top);
        }
    }

    static int outerWidth(Component c) {
        int[] m = c.style.margin;
        return c.preferredWidth() + m[2] + m[3];
    }

    static int outerHeight(Component c, int width) {
        int[] m = c.style.margin;
        return c.preferredHeight(width - m[2] - m[3]) + m[0] + m[1];
    }

    /**
     * Gives the component the box less its margins, and lays out its own children.
     */
    static void place(Component c, int x, int y, int width, int height) {
        int[] m = c.style.margin;
        c.x = x + m[2];
        c.y = y + m[0];
        c.width = width - m[2] - m[3];
        c.height = height - m[0] - m[1];
        if (c instanceof Panel) {
            ((Panel) c).getLayout().layout((Panel) c, c.width, c.height);
        }
    }
}
