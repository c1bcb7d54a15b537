package unnamed;

/**
 * A block of text, such as a dialog's message.
 */
public class TextItem extends Label {

    public TextItem(String text) {
        super(text);
    }

    /**
     * Item layout bits; with 1 (as lcdui's HCENTER) the text is centred.
     */
    public final void setConstraints(int constraints) {
        setTextAlign(constraints);
    }
}
