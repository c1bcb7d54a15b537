/*
 * Collects quiz data while a SAX parser walks the server's XML. startElement stores the quiz
 * list's attributes and its quizzes directly, and buffers each question's text, answer and options
 * in parallel vectors. endDocument then copies those vectors into the public arrays, so questions,
 * correctAnswers and options are only filled once parsing has finished.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the quiz server's XML. A quiz list:
 * &lt;quizlist version="1.0.0" share="URL" pages="15"&gt;&lt;quiz id="" title="" count="3"
 * detail=""/&gt;...&lt;/quizlist&gt;; a quiz's details: &lt;quizdetails&gt;&lt;question text=""
 * answer=""&gt;&lt;option text=""/&gt;...&lt;/question&gt;...&lt;/quizdetails&gt;.
 */
public final class QuizDataHandler extends DefaultHandler {
    public String version;
    /**
     * The address the app is downloaded from.
     */
    public String shareText;
    public int pageCount;
    public Vector quizzes = new Vector();
    public int questionCount;
    public String[] questions;
    /**
     * Each question's options.
     */
    public String[][] options;
    public String[] correctAnswers;
    private final Vector questionList = new Vector();
    private final Vector answerList = new Vector();
    private final Vector optionLists = new Vector();

    public QuizDataHandler() {
    }

    /**
     * @param in the page being parsed
     * @param connection the connection it comes from
     */
    public QuizDataHandler(InputStream in, HttpConnection connection) {
    }

    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("quizlist")) {
            version = attributes.getValue("version");
            shareText = attributes.getValue("share");
            // Integer.parseInt throws NumberFormatException when pages is missing or not a whole
            // number.
            pageCount = Integer.parseInt(attributes.getValue("pages"));
        } else if (qName.equals("quiz")) {
            quizzes.addElement(new QuizSummary(attributes.getValue("id"), attributes.getValue("title"), attributes.getValue("count"),
                    attributes.getValue("detail")));
        } else if (qName.equals("question")) {
            // The three vectors grow together here, so index i in each belongs to the same
            // question.
            questionList.addElement(attributes.getValue("text"));
            answerList.addElement(attributes.getValue("answer"));
            // Each question gets an empty option list that the option elements after it fill
            // through lastElement; an option before any question makes lastElement throw.
            optionLists.addElement(new Vector());
        } else if (qName.equals("option")) {
            ((Vector) optionLists.lastElement()).addElement(attributes.getValue("text"));
        }
    }

    public final void endDocument() {
        questionCount = questionList.size();
        questions = new String[questionCount];
        questionList.copyInto(questions);
        correctAnswers = new String[questionCount];
        answerList.copyInto(correctAnswers);
        options = new String[questionCount][];
        for (int i = 0; i < questionCount; i++) {
            // Example: two questions with three and four options give options[0] of length 3 and
            // options[1] of length 4.
            Vector list = (Vector) optionLists.elementAt(i);
            options[i] = new String[list.size()];
            list.copyInto(options[i]);
        }
    }
}
