package unnamed;

/**
 * A command a screen offers on the phone's keys; firing it delivers a Message to onEvent.
 */
public class ActionCommand implements MessageListener {
    private final String label;

    public ActionCommand(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Marks the message as handled, so listeners after this command don't get it.
     */
    public void onEvent(Message evt) {
        evt.consume();
    }
}
