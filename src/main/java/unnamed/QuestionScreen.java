package unnamed;

import com.peltalio.MIDlet.QuizMIDlet;

/**
 * A quiz question and its options; the user picks one with the keys.
 */
public class QuestionScreen extends BaseScreen {
    public final ItemList choices;

    public QuestionScreen(String question, String[] answers) {
        super("Question " + (QuizMIDlet.questionIndex + 1));
        add(new TextItem(question));
        choices = new ItemList(new ArrayModel(answers));
        add(choices);
    }
}
