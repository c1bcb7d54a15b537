/*
 * Checks what the MIDlet does when it starts: a phone with no sign-up lands on Registration. If
 * the server is unreachable, or the featured list holds a single quiz, an error dialog appears and
 * then the MIDlet exits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * The start: splash, featured list, then the first screen; or the error that ends the MIDlet.
 */
public class StartTest extends QuizHarness {

    @Test
    public void freshPhoneStartsOnRegistration() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
        startMidlet();
        Screen screen = waitFor("Registration");
        // The empty strings are the text fields, listed between their labels in screen order.
        assertEquals(Arrays.asList("Enter Name", "", "Enter Email Id", "", "e.g. abc@gmail.com", "Enter Mobile no", "",
                "We dont share info with 3rd parties"), texts(screen));
        // Enter sits on the left soft key.
        assertEquals("Enter", screen.softCommand(0).getLabel());
    }

    @Test
    public void serverDownShowsError303ThenExits() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
        // Starting the server and then stopping it leaves baseUrl pointing at a port where nothing
        // listens.
        stopServer();
        startMidlet();
        assertEquals("Problem in connection", closeDialog("Error 303"));
        waitUntil("the MIDlet to exit", QuizHarness::exited);
    }

    @Test
    public void singleFeaturedQuizIsNoData() throws Exception {
        File data = new File(HOME, "one-quiz.txt");
        // The featured list holds a single quiz with one question.
        Files.write(data.toPath(), "quiz|1|Only|Easy|featured\nquestion|Q|A|A|B\n".getBytes("UTF-8"));
        startServer("1.0.0", data.getPath());
        startMidlet();
        // That one-quiz list is reported as "No data available", and the MIDlet then exits.
        assertEquals("No data available", closeDialog("Sorry"));
        waitUntil("the MIDlet to exit", QuizHarness::exited);
    }
}
