package unnamed;

/**
 * Receives a pair of ints, such as an old and a new selection.
 */
public interface IntPairListener {
    void onIntPair(int first, int second);
}
