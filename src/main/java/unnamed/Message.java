package unnamed;

/**
 * The event a fired command delivers to its listeners.
 */
public final class Message {
    private boolean consumed;

    public final void consume() {
        consumed = true;
    }

    public final boolean isConsumed() {
        return consumed;
    }
}
