package unnamed;

/**
 * The look of a label's text: its colour, its size, and the colour behind it when the label is
 * drawn selected.
 */
public final class Font {
    int color = -1;
    int backgroundColor = -1;
    private int size = javax.microedition.lcdui.Font.SIZE_MEDIUM;

    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * Sizes up to 8 are small, up to 12 medium, larger ones large.
     */
    public final void setSize(int points) {
        size = points <= 8 ? javax.microedition.lcdui.Font.SIZE_SMALL : points <= 12 ? javax.microedition.lcdui.Font.SIZE_MEDIUM
                : javax.microedition.lcdui.Font.SIZE_LARGE;
    }

    public final void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    final Typeface typeface() {
        return new Typeface(javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM,
                javax.microedition.lcdui.Font.STYLE_PLAIN, size));
    }
}
