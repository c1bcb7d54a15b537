/*
 * Sends feedback from a signed-up category menu to a stub server that is started again before each
 * test. Each test checks what the server appended to feedback.txt under HOME. It also checks that
 * control comes back to the very same menu screen object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/**
 * Feedback from the category menu, through the stub server.
 */
public class FeedbackTest extends QuizHarness {

    @Before
    public void server() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
    }

    /**
     * Types the name, moves down to the feedback field and submits. It does not wait for the
     * outcome, so callers read the dialog that follows.
     */
    private static void submit(String name, String feedback) {
        command("Feedback");
        waitFor("Feedback");
        enterText(name);
        key(Canvas.DOWN);
        enterText(feedback);
        command("Submit");
    }

    @Test
    public void feedbackIsSentWithTheStoredEmail() throws Exception {
        Screen menu = signedUpMenu();
        submit("Raj", "great quiz");
        assertEquals("Successfully sent", closeDialog("Feedback"));
        // The email comes from the stored sign-up, not from the form, and spaces are sent as
        // underscores.
        assertTrue(recorded("feedback.txt").endsWith("Raj\tann@example.com\tgreat_quiz\n"));
        waitUntil("the menu", () -> current() == menu);
        command("Feedback");
        waitFor("Feedback");
        command("Back");
        waitUntil("the menu", () -> current() == menu);
    }

    @Test
    public void emptyFeedbackOrServerDownSendsNothing() throws Exception {
        Screen menu = signedUpMenu();
        // The file is read before and after, so a single comparison proves that neither the
        // rejected form nor the failed send appended anything.
        String sent = recorded("feedback.txt");
        submit("Raj", "");
        assertEquals("Please enter your name and feedback...", closeDialog("Feedback"));
        waitFor("Feedback");
        command("Back");
        waitUntil("the menu", () -> current() == menu);
        // Stopping the server only after sign-up makes the next submit fail when it tries to
        // connect.
        stopServer();
        submit("Raj", "great quiz");
        assertEquals("Unable to connect please try after some time..", closeDialog("Feedback"));
        waitUntil("the menu", () -> current() == menu);
        assertEquals(sent, recorded("feedback.txt"));
    }
}
