package unnamed;

/**
 * Receives the messages of fired commands.
 */
public interface MessageListener {
    void onEvent(Message evt);
}
