package unnamed;

/**
 * A screen change queued on the event thread.
 */
final class ShowScreenTask implements Runnable {
    private final Screen screen;
    private final boolean dispose;

    ShowScreenTask(Screen screen, boolean dispose) {
        this.screen = screen;
        this.dispose = dispose;
    }

    public final void run() {
        Platform.getInstance().applyScreen(screen, dispose);
    }
}
