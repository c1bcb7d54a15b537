package unnamed;

/**
 * Receives a string with the font it is shown in.
 */
public interface StringListener {
    void onStringEvent(String str, Font sourceFont);
}
