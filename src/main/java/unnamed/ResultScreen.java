package unnamed;

/**
 * A question of the quiz reviewed: its options, the correct answer and the user's.
 */
public class ResultScreen extends QuestionScreen {

    public ResultScreen(String question, String[] options, String correctAnswer, String userAnswer) {
        super(question, options);
        add(new Label("Correct answer: " + correctAnswer));
        add(new Label("Your answer: " + userAnswer + (correctAnswer.equals(userAnswer) ? " (right)" : " (wrong)")));
    }
}
