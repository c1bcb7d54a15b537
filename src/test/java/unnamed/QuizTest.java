/*
 * Plays the stub server's first featured quiz, "Famous Grounds", through its question screens to
 * the score. It then steps through the answer review and sends an invite as a text message.
 * Answers are picked with DOWN presses from the first option, FIRE and then Next. The invite
 * leaves the toolkit's canvas for a plain LCDUI Form, so that part is driven through the
 * emulator's display rather than the soft-key helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.peltalio.MIDlet.QuizMIDlet;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Playing a quiz, reviewing its answers and inviting a friend from the last answer.
 */
public class QuizTest extends QuizHarness {

    @Before
    public void server() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
    }

    /**
     * Assumes the question opens with its first option focused. For example, option 1 means one
     * DOWN press, selecting the second option.
     */
    private static void answer(int option) {
        for (int i = 0; i < option; i++) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
        command("Next");
    }

    /**
     * From its first question, "Famous Grounds" answered right, wrong, right.
     */
    private static Screen answerRightWrongRight() {
        waitFor("Question 1");
        // These option numbers, 1, 0 and 1, give right, wrong and right for this quiz in the stub
        // data.
        answer(1);
        waitFor("Question 2");
        answer(0);
        waitFor("Question 3");
        answer(1);
        return waitFor("Score");
    }

    private static Screen playFamousGrounds() throws Exception {
        signedUpMenu();
        command("GO");
        return answerRightWrongRight();
    }

    @Test
    public void playCountsTheRightAnswers() throws Exception {
        signedUpMenu();
        command("GO");
        assertEquals("Which ground is called the Home of Cricket?", texts(waitFor("Question 1")).get(0));
        // Next with no option chosen raises an Error dialog. Closing it returns to Question 1,
        // where answerRightWrongRight starts.
        command("Next");
        assertEquals("Please select your answer", closeDialog("Error"));
        Screen score = answerRightWrongRight();
        // Two right answers out of three give "You scored 2 out of 3".
        assertEquals(Arrays.asList("Famous Grounds", "You scored 2 out of 3"), texts(score));
        assertEquals(Arrays.asList("View Answers", "Exit", "Home"), commands());
        command("Home");
        waitFor("Select Catagory");
        // The second row's quiz starts at its own first question.
        key(Canvas.DOWN);
        command("GO");
        assertEquals("Who scored 100 international centuries?", texts(waitFor("Question 1")).get(0));
        // The count is read straight from QuizMIDlet's static, and the new quiz starts it again at
        // 0.
        assertEquals(0, QuizMIDlet.correctCount);
    }

    @Test
    public void reviewShowsEachAnswer() throws Exception {
        playFamousGrounds();
        command("View Answers");
        assertEquals(Arrays.asList("Which ground is called the Home of Cricket?", "Correct answer: Lord's", "Your answer: Lord's (right)"),
                texts(waitFor("Question 1")));
        // Review screens before the last one offer Next and Home.
        assertEquals(Arrays.asList("Next", "Home"), commands());
        command("Next");
        assertEquals(Arrays.asList("In which city is Eden Gardens?", "Correct answer: Kolkata", "Your answer: Mumbai (wrong)"),
                texts(waitFor("Question 2")));
        command("Next");
        waitFor("Question 3");
        // On the last review screen, Invite Friends takes the place of Next.
        assertEquals(Arrays.asList("Invite Friends", "Home"), commands());
        command("Home");
        waitFor("Select Catagory");
    }

    @Test
    public void inviteIsTextedToTheNumber() throws Exception {
        playFamousGrounds();
        command("View Answers");
        waitFor("Question 1");
        command("Next");
        waitFor("Question 2");
        command("Next");
        Screen last = waitFor("Question 3");
        command("Invite Friends");
        // The Form is shown on the LCDUI display itself, so it is polled there and not through
        // current().
        waitUntil("the Text Message form", () -> GameManager.display.getCurrent() instanceof Form);
        Form form = (Form) GameManager.display.getCurrent();
        assertEquals("Text Message", form.getTitle());
        ((TextField) form.get(0)).setString("5550100");
        formCommand(form, "Send");
        // The sent message lands in the outbox file that the harness set through sms.outbox. A
        // failed read returns false, so polling goes on.
        waitUntil("the message", () -> {
            try {
                return recorded("sms-outbox.txt").startsWith("5550100\tHi, I am using Cricket Quiz and love it!");
            } catch (Exception ex) {
                return false;
            }
        });
        formCommand(form, "Back");
        // Back must return to the canvas showing the same review screen object as before the
        // invite.
        waitUntil("the result screen", () -> GameManager.display.getCurrent() instanceof Canvas && current() == last);
        command("Home");
        waitFor("Select Catagory");
    }

    /**
     * Fires the form's command as its soft key does.
     */
    private static void formCommand(Form form, String label) throws Exception {
        // getCommands is not public on Displayable, hence the reflection. The Form has no toolkit
        // soft keys that command() could press.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object c : (Vector) getCommands.invoke(form)) {
            if (((Command) c).getLabel().equals(label)) {
                // The command goes through the emulator's display access, as a soft-key press
                // would, and every command with that label fires.
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction((Command) c, form);
            }
        }
    }
}
