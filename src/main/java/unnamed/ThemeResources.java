/*
 * Loads a theme resource from the class path into named fonts and named themes. open reads the
 * whole resource into one string and parses it twice: the first pass keeps only font lines and
 * builds the Typefaces, and the second keeps only theme lines and groups their properties by theme
 * name. Each theme becomes a Hashtable of key to colour string or Typeface, and getTheme hands
 * that table out. Theme names are also kept in the order they first appear.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A theme resource: lines of key=value, '#' starting a comment. "font.NAME=STYLE SIZE" (plain,
 * bold or italic; small, medium or large) names a font; "theme.THEME.KEY=VALUE" puts a property in
 * a theme, where a key ending in "font" names one of the fonts.
 */
public final class ThemeResources {
    /**
     * Font name, as written after "font.", to its Typeface.
     */
    private final Hashtable fonts = new Hashtable();
    /**
     * Theme name to that theme's own table of properties.
     */
    private final Hashtable themes = new Hashtable();
    /**
     * Hashtable keeps no order, so this records each theme name once, at its first line.
     */
    private final Vector themeNames = new Vector();

    public static ThemeResources open(String path) throws IOException {
        InputStream in = ThemeResources.class.getResourceAsStream(path);
        // getResourceAsStream gives null rather than throwing when the path is not on the class
        // path.
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        StringBuffer text = new StringBuffer();
        int ch;
        // Each byte becomes one char, so the text is read as single-byte characters.
        while ((ch = in.read()) != -1) {
            text.append((char) ch);
        }
        in.close();
        ThemeResources res = new ThemeResources();
        // Fonts first, so theme properties can name them wherever they stand.
        res.read(text.toString(), "font.");
        res.read(text.toString(), "theme.");
        return res;
    }

    private void read(String text, String prefix) {
        int start = 0;
        // A last line without a trailing newline still gets read, because end falls back to the
        // text length.
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            // trim also strips a '\r' left by CRLF line ends.
            String line = text.substring(start, end).trim();
            start = end + 1;
            int eq = line.indexOf('=');
            // Blank lines, '#' comments, lines for the other pass and lines without '=' are all
            // dropped here.
            if (!line.startsWith(prefix) || eq < 0) {
                continue;
            }
            String key = line.substring(prefix.length(), eq).trim();
            String value = line.substring(eq + 1).trim();
            if (prefix.equals("font.")) {
                // Only the start and end of the value are checked. For example, "bold large" gives
                // STYLE_BOLD and SIZE_LARGE, and any other value gives plain and medium.
                int style = value.startsWith("bold") ? Font.STYLE_BOLD : value.startsWith("italic") ? Font.STYLE_ITALIC : Font.STYLE_PLAIN;
                int size = value.endsWith("small") ? Font.SIZE_SMALL : value.endsWith("large") ? Font.SIZE_LARGE : Font.SIZE_MEDIUM;
                fonts.put(key, new Typeface(Font.getFont(Font.FACE_SYSTEM, style, size)));
            } else {
                // The theme name ends at the first dot. For example,
                // "theme.dark.Title.fgColor=ffffff" gives theme "dark" and key "Title.fgColor".
                String name = key.substring(0, key.indexOf('.'));
                key = key.substring(name.length() + 1);
                Hashtable theme = (Hashtable) themes.get(name);
                if (theme == null) {
                    theme = new Hashtable();
                    themes.put(name, theme);
                    themeNames.addElement(name);
                }
                // A repeated key replaces the earlier value. For a key ending in "font", the value
                // is looked up among the fonts read in the first pass.
                theme.put(key, key.endsWith("font") ? fonts.get(value) : value);
            }
        }
    }

    /**
     * Gives null for a name that no font line defined.
     */
    public final Typeface getFont(String name) {
        return (Typeface) fonts.get(name);
    }

    public final String[] getThemeNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    /**
     * Gives the table that was built, not a copy, or null for an unknown name. Its shape is what
     * ThemeManager.setThemeProperties copies from.
     */
    public final Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
