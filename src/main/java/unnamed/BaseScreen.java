package unnamed;

/**
 * The app's screens: a titled screen.
 */
public class BaseScreen extends Screen {
    /**
     * The quiz server; page names are appended to it.
     */
    public static String baseUrl = "http://localhost:8080/quiz/";

    public BaseScreen(String title) {
        this.title = title;
    }

    /**
     * The screen slides in with the transition when it is shown.
     */
    public final void setTransition(Transition transition) {
        this.transition = transition;
    }

    /**
     * A screen that doesn't scroll gives its layout just the display's room.
     */
    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void addComponent(String constraint, Component c) {
        add(constraint, c);
    }

    /**
     * Shows the screen; it is laid out again as it is painted.
     */
    public final void refresh() {
        show();
    }
}
