package unnamed;

/**
 * The progress view shown while the app waits on the network. Whatever shows over it takes its
 * place, so disposing it, or a dialog over it, goes back to the screen it was shown over.
 */
public final class Navigator extends BaseScreen {
    private static Navigator instance;

    private Navigator() {
        super("Loading");
        add(new Label("Please wait..."));
    }

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /**
     * @param task the job that asks for the view; the view is the same for every job
     */
    public final void showProgress(Runnable task) {
        show();
    }
}
