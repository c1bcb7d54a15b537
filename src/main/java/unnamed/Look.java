package unnamed;

/**
 * The toolkit's own look: while enabled the screens draw their title bar and soft key bar.
 */
public final class Look {
    boolean enabled;
    private final ViewOptions options = new ViewOptions();

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final ViewOptions getOptions() {
        return options;
    }
}
