/*
 * Drives the category menu against the stub server's quiz list. Each More or Back builds a new
 * menu screen, so a page is recognised as a different screen object with the same title, checked
 * by its first quiz. The tests cover paging to both ends, opening a quiz with GO or FIRE, and a
 * failed page fetch that keeps the current menu usable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/**
 * The category menu: moving, opening a quiz, paging through the quizzes.
 */
public class MenuTest extends QuizHarness {

    @Before
    public void server() throws Exception {
        startServer("1.0.0", "stubs/server/quizzes.txt");
    }

    /**
     * Asserts on the first row of the new page and returns that page, so calls can be chained from
     * page to page.
     */
    private static Screen page(String command, Screen from, String firstQuiz) {
        command(command);
        Screen menu = waitForNew("Select Catagory", from);
        assertEquals(firstQuiz, quiz(list(menu), 0));
        return menu;
    }

    @Test
    public void pagesWithMoreBackAndHome() throws Exception {
        Screen menu = signedUpMenu();
        assertEquals("Famous Grounds", quiz(list(menu), 0));
        // The first page offers no Back.
        assertFalse(commands().contains("Back"));
        menu = page("More", menu, "World Cup Winners");
        menu = page("More", menu, "Twenty20");
        menu = page("More", menu, "Captains");
        // After three More presses the fourth page offers no further More, so the stub data spans
        // four pages.
        assertFalse(commands().contains("More"));
        menu = page("Back", menu, "Twenty20");
        menu = page("Back", menu, "World Cup Winners");
        menu = page("Back", menu, "Famous Grounds");
        assertFalse(commands().contains("Back"));
        menu = page("More", menu, "World Cup Winners");
        // Home goes straight back to the first page from any page.
        menu = page("Home", menu, "Famous Grounds");
        command("Exit");
        waitUntil("the MIDlet to exit", QuizHarness::exited);
    }

    @Test
    public void goAndFireOpenTheSelectedQuiz() throws Exception {
        signedUpMenu();
        // Three DOWN presses select the fourth row, and GO opens that quiz at its first question.
        key(Canvas.DOWN);
        key(Canvas.DOWN);
        key(Canvas.DOWN);
        command("GO");
        assertEquals("Which keeper made the most Test dismissals?", texts(waitFor("Question 1")).get(0));
        command("Home");
        waitFor("Select Catagory");
        key(Canvas.UP);
        // FIRE on the list opens the selected quiz, just as GO does.
        key(Canvas.FIRE);
        assertEquals("Who won the first World Twenty20 in 2007?", texts(waitFor("Question 1")).get(0));
    }

    @Test
    public void failedPageLeavesTheMenuUsable() throws Exception {
        Screen menu = signedUpMenu();
        // The server stops after sign-up, so only the More fetch fails.
        stopServer();
        command("More");
        assertEquals("Problem in connection", closeDialog("Error 303"));
        // The identity check shows that the failed fetch left the old menu in place instead of
        // building a new one.
        assertTrue(waitFor("Select Catagory") == menu);
        key(Canvas.DOWN);
        // The selection moving from row 0 to row 1 shows the menu still takes keys after the
        // dialog.
        assertEquals(1, list(menu).getModel().getSelectedIndex());
    }
}
