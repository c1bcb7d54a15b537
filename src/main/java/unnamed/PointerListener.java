package unnamed;

/**
 * Receives a pointer position.
 */
public interface PointerListener {
    void onPointerPair(int x, int y);
}
