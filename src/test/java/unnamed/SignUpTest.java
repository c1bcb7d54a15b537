package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/**
 * Sign-up on the Registration screen, through the stub server.
 */
public class SignUpTest extends QuizHarness {

    @Before
    public void server() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
    }

    @Test
    public void checksFailInOrderAndSendNothing() throws Exception {
        newPhone();
        String sent = recorded("signups.txt");
        startMidlet();
        fill("", "ann@example.com", "9876543210");
        assertEquals("Please enter your name", closeDialog("Alert"));
        waitFor("Registration");
        key(Canvas.UP);
        key(Canvas.UP);
        fill("Ann", "ann@example.com", "12345");
        assertEquals("Please enter a valid mobile number", closeDialog("Alert"));
        key(Canvas.UP);
        key(Canvas.UP);
        fill("Ann", "annexample.com", "9876543210");
        assertEquals("Please enter a valid email address", closeDialog("Alert"));
        waitFor("Registration");
        assertEquals(sent, recorded("signups.txt"));
    }

    @Test
    public void signUpIsSentShownStoredAndRemembered() throws Exception {
        newPhone();
        startMidlet();
        fill("Ann Lee", "ann@example.com", "9876543210");
        assertTrue(closeDialog("Registration").startsWith("Thank you Ann_Lee"));
        assertEquals("Ann_Lee\t9876543210\tann@example.com\n", recorded("signups.txt"));
        Screen featured = waitFor("Select Catagory");
        // The menu pages in the same run.
        command("More");
        assertEquals("Laws of the Game", quiz(list(waitForNew("Select Catagory", featured)), 2));
        assertTrue(commands().contains("Back"));
        startMidlet();
        waitFor("Select Catagory");
    }
}
