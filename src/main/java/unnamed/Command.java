package unnamed;

/**
 * The plain command of the screens.
 */
public class Command extends ActionCommand {

    public Command(String label) {
        super(label);
    }
}
