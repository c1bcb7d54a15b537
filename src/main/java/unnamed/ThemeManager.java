package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * The theme the components paint with: colours as hex strings and fonts as Typefaces, under keys
 * such as bgColor, Title.fgColor or Menu.bgSelectionColor.
 */
public final class ThemeManager {
    private static ThemeManager instance;
    private final Hashtable properties = new Hashtable();
    private final Look look = new Look();

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public final Look getLook() {
        return look;
    }

    /**
     * Adds the properties to the theme, replacing those under the same keys.
     */
    public final void setThemeProperties(Hashtable theme) {
        for (Enumeration keys = theme.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            properties.put(key, theme.get(key));
        }
    }

    final String getProperty(String key) {
        Object value = properties.get(key);
        return value instanceof String ? (String) value : null;
    }

    final int getColor(String key, int defaultColor) {
        String value = getProperty(key);
        return value == null ? defaultColor : Integer.parseInt(value, 16);
    }

    final Typeface getFont(String key) {
        Object value = properties.get(key);
        return value instanceof Typeface ? (Typeface) value : new Typeface(Font.getDefaultFont());
    }
}
