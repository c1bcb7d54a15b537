/*
 * Wraps an lcdui Graphics for the toolkit's painting, unwrapping Picture and Typeface to their
 * lcdui image and font.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What components paint with: the canvas's Graphics, with the toolkit's fonts and pictures.
 */
public final class GraphicsContext {
    /**
     * Positions given to drawString and drawImage are the top-left corner of the text or picture.
     */
    private static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;
    private final Graphics g;
    private Typeface font;

    GraphicsContext(Graphics g) {
        this.g = g;
    }

    public final void setColor(int rgb) {
        g.setColor(rgb);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    final void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public final void drawImage(Picture picture, int x, int y) {
        g.drawImage(picture.image, x, y, TOP_LEFT);
    }

    public final void setFont(Typeface font) {
        this.font = font;
        g.setFont(font.font);
    }

    public final Typeface getFont() {
        // Without an earlier setFont, the Graphics' current font is wrapped on first request and
        // kept.
        if (font == null) {
            font = new Typeface(g.getFont());
        }
        return font;
    }

    public final void drawString(String str, int x, int y) {
        g.drawString(str, x, y, TOP_LEFT);
    }

    /**
     * Shifts the origin so a component can paint at 0,0; ItemList and GameManager undo each shift
     * after painting.
     */
    final void translate(int x, int y) {
        g.translate(x, y);
    }

    final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }
}
