package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The update prompt, when the server's version differs from the stored one.
 */
public class UpdateTest extends QuizHarness {

    @Test
    public void newerVersionIsOfferedAndYesClearsTheSignUp() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
        signedUpMenu();
        startServer("1.1.0", "stubs/server/quizzes.txt");
        startMidlet();
        Screen prompt = waitFor("Confirm");
        assertEquals(Arrays.asList("Updated application is available! do you want to download it now?"), texts(prompt));
        assertEquals(Arrays.asList("Yes"), commands());
        StringBuffer shown = new StringBuffer();
        org.microemu.app.ui.Message.addListener((level, title, text, cause) -> shown.append(text));
        command("Yes");
        // Yes ends by asking the phone to open the download URL: start again only after that.
        waitUntil("the phone to be asked for the download URL", () -> shown.indexOf(BaseScreen.baseUrl + "quiz.jad") >= 0);
        startMidlet();
        waitFor("Registration");
    }
}
