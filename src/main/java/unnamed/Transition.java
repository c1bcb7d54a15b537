package unnamed;

/**
 * How a screen comes in: it slides in from the right, or from the left when reversed.
 */
public final class Transition {
    final int duration;
    final boolean reverse;

    private Transition(int duration, boolean reverse) {
        this.duration = duration;
        this.reverse = reverse;
    }

    public static Transition create(int duration, boolean reverse) {
        return new Transition(duration, reverse);
    }
}
