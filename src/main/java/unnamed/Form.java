package unnamed;

/**
 * A screen of fields filled in one after another.
 */
public class Form extends BaseScreen {

    public Form(String title) {
        super(title);
    }

    /**
     * Called when a field is done with: the focus moves on to its next field.
     */
    public final void processCommand(Component source) {
        if (source instanceof TextBox && ((TextBox) source).next != null) {
            ((TextBox) source).next.setFocused(true);
        }
    }
}
