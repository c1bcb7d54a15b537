package unnamed;

/**
 * Told when a component it listens to is shown or hidden, e.g. a text field after its text was
 * entered.
 */
public interface ViewListener {
    void onViewShown(Component source);

    void onViewHidden(Component source);
}
