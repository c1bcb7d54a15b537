/*
 * Holds a component's look as plain fields that the setters fill and the package reads when
 * painting and laying out. Colours and alphas start at -1, meaning unset: background and
 * foreground then fall back to the theme's colours, and typeface to its font. The same class
 * doubles as a border, with only borderWidth and fgColor set by createBorder.
 */
package unnamed;

/**
 * How a component looks, unselected and selected. Colours left unset come from the theme. A
 * border is a Style too: its width and its font colour.
 */
public final class Style {
    /**
     * -1 marks a colour as unset; any value from 0 up, black included, is used as given.
     */
    int bgColor = -1;
    int selBgColor = -1;
    int fgColor = -1;
    int selFgColor = -1;
    int bgAlpha = -1;
    int selBgAlpha = -1;
    /**
     * Top, bottom, left, right.
     */
    final int[] padding = new int[4];
    /**
     * Same order as padding; Layout adds left and right to a component's width and top and bottom
     * to its height, and place shrinks its box by them.
     */
    final int[] margin = new int[4];
    /**
     * Anchor bits of lcdui's Graphics; with HCENTER the content is centred.
     */
    int alignment;
    Style border;
    int borderWidth = 1;
    Typeface font;

    public static Style create() {
        return new Style();
    }

    public static Style createBorder(int width, int color) {
        Style border = new Style();
        border.borderWidth = width;
        border.fgColor = color;
        return border;
    }

    public static Style border(int width, int color) {
        return createBorder(width, color);
    }

    public final void setPadding(int top, int bottom, int left, int right) {
        padding[0] = top;
        padding[1] = bottom;
        padding[2] = left;
        padding[3] = right;
    }

    public final void setMargin(int top, int bottom, int left, int right) {
        margin[0] = top;
        margin[1] = bottom;
        margin[2] = left;
        margin[3] = right;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final void setBackgroundColor(int color) {
        bgColor = color;
    }

    public final void setBackgroundColor(int color, boolean selectedLook) {
        if (selectedLook) {
            selBgColor = color;
        } else {
            bgColor = color;
        }
    }

    public final void setFontColor(int color) {
        fgColor = color;
    }

    public final void setFontColor(int color, boolean selectedLook) {
        if (selectedLook) {
            selFgColor = color;
        } else {
            fgColor = color;
        }
    }

    /**
     * 0 leaves the background unpainted in that look.
     */
    public final void setBackgroundAlpha(int alpha, boolean selectedLook) {
        if (selectedLook) {
            selBgAlpha = alpha;
        } else {
            bgAlpha = alpha;
        }
    }

    /**
     * Sets both looks at once, so 0 leaves the background unpainted whether selected or not.
     */
    public final void setAlpha(int alpha) {
        bgAlpha = alpha;
        selBgAlpha = alpha;
    }

    public final void setBorder(Style border) {
        this.border = border;
    }

    public final void setFont(Typeface font) {
        this.font = font;
    }

    /**
     * Without an alpha set, opaque components paint their background, and every component does in
     * the selected look.
     */
    final boolean paintsBackground(boolean selectedLook, boolean opaque) {
        // A set alpha decides alone, painting when above 0; unset, the look and opacity decide.
        // Example: bgAlpha -1 on a non-opaque component gives false unselected, while selBgAlpha
        // -1 gives true selected.
        int alpha = selectedLook ? selBgAlpha : bgAlpha;
        return alpha >= 0 ? alpha > 0 : selectedLook || opaque;
    }

    final int background(boolean selectedLook) {
        ThemeManager theme = ThemeManager.getInstance();
        if (selectedLook) {
            // Unset selected colours fall back to the theme's selection keys, with 0 passed as the
            // default for the background and 0xffffff for the text.
            return selBgColor >= 0 ? selBgColor : theme.getColor("bgSelectionColor", 0);
        }
        return bgColor >= 0 ? bgColor : theme.getColor("bgColor", 0xffffff);
    }

    final int foreground(boolean selectedLook) {
        ThemeManager theme = ThemeManager.getInstance();
        if (selectedLook) {
            return selFgColor >= 0 ? selFgColor : theme.getColor("fgSelectionColor", 0xffffff);
        }
        return fgColor >= 0 ? fgColor : theme.getColor("fgColor", 0);
    }

    final Typeface typeface() {
        return font != null ? font : ThemeManager.getInstance().getFont("font");
    }
}
