/*
 * Drives the Registration screen against the stub server. The tests check that the name, mobile
 * and email checks fail in that order without sending anything. They also check that a valid
 * sign-up is recorded, shown and remembered across a restart. A last test blocks the event thread
 * to show that messages dispatched from another thread arrive once each, in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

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
        // signups.txt is read before and after, so the final comparison proves that no failed
        // check reached the server.
        String sent = recorded("signups.txt");
        startMidlet();
        // The name check fails first even though the email and mobile are valid.
        fill("", "ann@example.com", "9876543210");
        assertEquals("Please enter your name", closeDialog("Alert"));
        waitFor("Registration");
        // Two UP presses move focus back to the name field, so fill types the three fields again
        // from the top.
        key(Canvas.UP);
        key(Canvas.UP);
        fill("Ann", "ann@example.com", "12345");
        // A five-digit mobile fails, which shows the mobile check runs before the email check.
        assertEquals("Please enter a valid mobile number", closeDialog("Alert"));
        // The check focuses the mobile field once its alert is closed, on the sign-up's own thread.
        waitUntil("the sign-up check to end", () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.stream(stack).anyMatch(f -> f.getMethodName().equals("submitRegistration"))));
        // Once the check's thread has ended, focus sits on the mobile field, and two UP presses
        // reach the name field.
        key(Canvas.UP);
        key(Canvas.UP);
        // An email without '@' is rejected only after the name and mobile have passed.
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
        // "Ann Lee" goes out as "Ann_Lee", and the same form appears in the server's record.
        assertTrue(closeDialog("Registration").startsWith("Thank you Ann_Lee"));
        // The server records name, mobile and email, separated by tabs.
        assertEquals("Ann_Lee\t9876543210\tann@example.com\n", recorded("signups.txt"));
        Screen featured = waitFor("Select Catagory");
        // The menu pages in the same run.
        command("More");
        // The check is on the third quiz of the second page.
        assertEquals("Laws of the Game", quiz(list(waitForNew("Select Catagory", featured)), 2));
        assertTrue(commands().contains("Back"));
        // A restart on the same phone skips Registration, because the sign-up is kept in the
        // record stores.
        startMidlet();
        waitFor("Select Catagory");
    }

    /**
     * A text entry comes back off the event thread; two events posted before the event thread
     * gets to them must each arrive once.
     */
    @Test
    public void eventsPostedFromAnotherThreadEachArriveOnce() throws Exception {
        newPhone();
        startMidlet();
        waitFor("Registration");
        CountDownLatch busy = new CountDownLatch(1);
        // This task holds the event thread until the latch opens, so both messages below queue up
        // behind it.
        Platform.getInstance().post(() -> {
            try {
                busy.await();
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        });
        // A Vector is used because the listener adds from the event thread while the test thread
        // reads the list.
        Vector<Message> delivered = new Vector<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.addListener((MessageListener) delivered::add);
        Message first = new Message();
        Message second = new Message();
        dispatcher.dispatchMessage(first);
        dispatcher.dispatchMessage(second);
        busy.countDown();
        // idle returns only after the event thread has run everything queued, including both
        // deliveries.
        idle();
        assertEquals(Arrays.asList(first, second), delivered);
    }
}
