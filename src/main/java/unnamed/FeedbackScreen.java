package unnamed;

/**
 * The feedback form: the user's name and the feedback.
 */
public class FeedbackScreen extends Form {
    public static TextBox nameField;
    public static TextBox feedbackField;

    public FeedbackScreen(String title) {
        super(title);
        nameField = new TextBox("");
        feedbackField = new TextBox("");
        add(new Label("Name"));
        add(nameField);
        add(new Label("Feedback"));
        add(feedbackField);
    }
}
