package unnamed;

import com.peltalio.MIDlet.QuizMIDlet;

/**
 * The end of a quiz: its title and how many answers were correct.
 */
public class ScoreScreen extends BaseScreen {

    public ScoreScreen(QuizSummary quiz) {
        super("Score");
        add(new Label(quiz.getTitle()));
        add(new Label("You scored " + QuizMIDlet.correctCount + " out of " + QuizMIDlet.maxScore));
    }
}
