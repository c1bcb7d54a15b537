package unnamed;

/**
 * Options of the look: while active, a screen taller than the display shows a scroll bar.
 */
public final class ViewOptions {
    boolean active = true;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
