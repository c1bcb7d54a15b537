package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A font the toolkit draws text in, with its metrics.
 */
public final class Typeface {
    final Font font;

    Typeface(Font font) {
        this.font = font;
    }

    public final int stringWidth(String str) {
        return font.stringWidth(str);
    }

    public final int getHeight() {
        return font.getHeight();
    }
}
