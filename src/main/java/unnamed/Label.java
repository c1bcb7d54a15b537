/*
 * Measures and draws a label's text, detail and optional picture for the toolkit's layouts. Height
 * comes from wrapping text and detail to a given width, while preferred width measures them
 * unwrapped; paint wraps again to the width it was placed at and stacks the picture above the
 * lines.
 */
package unnamed;

import java.util.Vector;

/**
 * Text, a detail line under it, or a picture. The text wraps at word breaks to the label's width.
 */
public class Label extends Component {
    private String text;
    private String detail;
    private Picture icon;
    /**
     * When set, its typeface and any colours it holds take the place of the style's.
     */
    private Font look;
    /**
     * -1 means the style's alignment applies.
     */
    private int textAlign = -1;

    public Label() {
        this("");
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Picture icon) {
        this("");
        this.icon = icon;
    }

    public final void setText(String text) {
        this.text = text;
        repaint();
    }

    public final String getText() {
        return text;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
        repaint();
    }

    public final void setFont(Font look) {
        this.look = look;
    }

    /**
     * Anchor bits as for Style.setAlignment; they take the place of the style's for the text.
     */
    public final void setTextAlign(int align) {
        textAlign = align;
    }

    final Typeface typeface() {
        return look != null ? look.typeface() : style.typeface();
    }

    private Vector lines(int forWidth) {
        Vector lines = new Vector();
        Typeface font = typeface();
        wrap(text, font, forWidth, lines);
        // Detail lines follow the text's lines, in the same font.
        wrap(detail, font, forWidth, lines);
        return lines;
    }

    private static void wrap(String str, Typeface font, int width, Vector lines) {
        int start = 0;
        while (str != null && start < str.length()) {
            int end = str.length();
            // Each pass cuts back to the last space before end, or by one character when no space
            // is left after start. At a width fitting three letters, "ab cd" cuts to "ab", skips
            // the space, then gives "cd". A line keeps at least one character, so the loop always
            // moves on.
            while (end > start + 1 && font.stringWidth(str.substring(start, end)) > width) {
                int space = str.lastIndexOf(' ', end - 1);
                end = space > start ? space : end - 1;
            }
            lines.addElement(str.substring(start, end));
            start = end;
            while (start < str.length() && str.charAt(start) == ' ') {
                start++;
            }
        }
    }

    int contentWidth() {
        Typeface font = typeface();
        int w = icon != null ? icon.getWidth() : 0;
        w = Math.max(w, text == null ? 0 : font.stringWidth(text));
        w = Math.max(w, detail == null ? 0 : font.stringWidth(detail));
        // Indexes 2 and 3 are the side insets, as paint starts text at padding[2].
        return w + style.padding[2] + style.padding[3];
    }

    int contentHeight(int forWidth) {
        int inner = forWidth - style.padding[2] - style.padding[3];
        // Three lines of a 14-pixel font under a 20-pixel picture, with vertical padding 1 and 2,
        // give 42 + 20 + 3 = 65.
        int h = lines(inner).size() * typeface().getHeight() + (icon != null ? icon.getHeight() : 0);
        return h + style.padding[0] + style.padding[1];
    }

    public void paint(GraphicsContext g) {
        super.paint(g);
        boolean inSelectedLook = isSelected();
        int left = style.padding[2];
        int inner = width - left - style.padding[3];
        boolean centred = ((textAlign >= 0 ? textAlign : style.alignment) & javax.microedition.lcdui.Graphics.HCENTER) != 0;
        int y = style.padding[0];
        if (icon != null) {
            g.drawImage(icon, centred ? left + (inner - icon.getWidth()) / 2 : left, y);
            y += icon.getHeight();
        }
        Typeface font = typeface();
        g.setFont(font);
        Vector lines = lines(inner);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int lineWidth = font.stringWidth(line);
            // Centred lines share the spare width evenly: with left 2 and inner 100, a 40-pixel
            // line starts at 2 + 30 = 32.
            int x = centred ? left + (inner - lineWidth) / 2 : left;
            // A Font's colours are -1 until set, so only a set background draws a strip behind
            // each line, and only in the selected look.
            if (inSelectedLook && look != null && look.backgroundColor >= 0) {
                g.setColor(look.backgroundColor);
                g.fillRect(x, y, lineWidth, font.getHeight());
            }
            g.setColor(look != null && look.color >= 0 ? look.color : style.foreground(inSelectedLook));
            g.drawString(line, x, y);
            y += font.getHeight();
        }
    }
}
