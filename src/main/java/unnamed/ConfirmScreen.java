package unnamed;

/**
 * A question to the user, answered with the commands added to it.
 */
public class ConfirmScreen extends BaseScreen {
    public final Label message = new Label("");

    public ConfirmScreen() {
        super("Confirm");
        add(message);
    }
}
