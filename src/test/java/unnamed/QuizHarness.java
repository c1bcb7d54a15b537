package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peltalio.MIDlet.QuizMIDlet;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;

import org.junit.After;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Runs the stub quiz server (as its README command does) and the MIDlet in MicroEmulator, and
 * works the MIDlet with the phone's keys as a user does. One test class runs in one JVM; each
 * start of the MIDlet is a new start on the same phone, whose record stores live under HOME.
 */
public class QuizHarness {
    static final File HOME;
    static final File OUTBOX;
    private static Process server;

    static {
        try {
            HOME = Files.createTempDirectory("quiz-phone").toFile();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        OUTBOX = new File(HOME, "sms-outbox.txt");
        System.setProperty("user.home", HOME.getPath());
        System.setProperty("sms.outbox", OUTBOX.getPath());
    }

    /**
     * java stubs/server/QuizServer.java PORT VERSION DATA, run in HOME, where it records sign-ups
     * and feedback.
     */
    static void startServer(String version, String dataFile) throws Exception {
        stopServer();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, new File("stubs/server/QuizServer.java").getAbsolutePath(), "" + port, version,
                new File(dataFile).getAbsolutePath()).directory(HOME).redirectErrorStream(true)
                .redirectOutput(new File(HOME, "server.log")).start();
        BaseScreen.baseUrl = "http://localhost:" + port + "/quiz/";
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket s = new Socket("localhost", port)) {
                return;
            } catch (IOException notYet) {
                assertTrue("stub server did not start", System.currentTimeMillis() < end);
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stop() throws Exception {
        stopServer();
    }

    static void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    static String recorded(String file) throws IOException {
        File f = new File(HOME, file);
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    /**
     * Clears the phone's record stores.
     */
    static void newPhone() throws IOException {
        File stores = new File(HOME, ".microemulator");
        if (stores.exists()) {
            Files.walk(stores.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().compareTo(a.getPath())).forEach(File::delete);
        }
    }

    /**
     * Starts the MIDlet as the emulator does; QuizMIDlet's statics start as a new VM has them.
     */
    static void startMidlet() {
        QuizMIDlet.categoryMenu = null;
        QuizMIDlet.hasStoredQuiz = false;
        QuizMIDlet.questionIndex = 0;
        QuizMIDlet.correctCount = 0;
        Platform before = Platform.getInstance();
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", QuizMIDlet.class.getName()});
        waitUntil("the splash to go", () -> Platform.getInstance() != before && current() != null && !(current() instanceof CanvasComponent));
    }

    static boolean exited() {
        return MIDletBridge.getCurrentMIDlet() instanceof Launcher;
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; showing " + title() + ": " + texts(current()));
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    static Screen current() {
        return Platform.getInstance().getCurrent();
    }

    static String title() {
        return current() == null ? null : current().title;
    }

    /**
     * Waits for a screen of that title, then for the event thread to finish what is queued.
     */
    static Screen waitFor(String title) {
        waitUntil("screen " + title, () -> title.equals(title()));
        idle();
        return current();
    }

    /**
     * Waits for a new screen of that title, another one than the given screen.
     */
    static Screen waitForNew(String title, Screen old) {
        waitUntil("a new screen " + title, () -> current() != old && title.equals(title()));
        idle();
        return current();
    }

    /**
     * Waits until the event thread has run what is queued now.
     */
    static void idle() {
        final boolean[] ran = new boolean[1];
        Platform.getInstance().post(() -> ran[0] = true);
        waitUntil("the event thread", () -> ran[0]);
    }

    /**
     * The texts of the screen's labels and text fields, in order.
     */
    static List<String> texts(Component c) {
        List<String> texts = new ArrayList<>();
        if (c instanceof Label && c.isVisible()) {
            texts.add(((Label) c).getText());
        }
        if (c instanceof Panel) {
            for (Object child : ((Panel) c).children) {
                texts.addAll(texts((Component) child));
            }
        }
        return texts;
    }

    static List<String> commands() {
        List<String> labels = new ArrayList<>();
        for (Object c : current().commands) {
            labels.add(((ActionCommand) c).getLabel());
        }
        return labels;
    }

    static ItemList list(Component c) {
        if (c instanceof ItemList) {
            return (ItemList) c;
        }
        if (c instanceof Panel) {
            for (Object child : ((Panel) c).children) {
                ItemList found = list((Component) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses the key without waiting: the key may end the MIDlet, and with it the event thread.
     */
    static void press(int keyCode) {
        GameManager.onKeyPressed(Platform.getInstance().game, keyCode);
    }

    static void keyCode(int keyCode) {
        press(keyCode);
        idle();
    }

    static void key(int gameAction) {
        keyCode(((Canvas) GameManager.getCurrentScreen(Platform.getInstance().game)).getKeyCode(gameAction));
    }

    /**
     * Reaches the command as a user does: on its soft key, or in the menu of the right soft key.
     * It doesn't wait for what the command does.
     */
    static void command(String label) {
        Screen screen = current();
        if (label.equals(screen.softCommand(0).getLabel())) {
            press(Screen.SOFT_LEFT);
            return;
        }
        int index = commands().indexOf(label);
        assertTrue(label + " not offered on " + title() + ": " + commands(), index > 0);
        if (screen.softCommand(1).getLabel().equals(label)) {
            press(Screen.SOFT_RIGHT);
            return;
        }
        keyCode(Screen.SOFT_RIGHT);
        waitFor("Menu");
        for (int i = 1; i < index; i++) {
            key(Canvas.DOWN);
        }
        press(((Canvas) GameManager.getCurrentScreen(Platform.getInstance().game)).getKeyCode(Canvas.FIRE));
    }

    /**
     * Fire on the focused text field, the text typed into the phone's text box, and OK.
     */
    static void enterText(String text) {
        GameManager game = Platform.getInstance().game;
        GameManager.onKeyPressed(game, ((Canvas) GameManager.getCurrentScreen(game)).getKeyCode(Canvas.FIRE));
        waitUntil("the phone's text box", () -> game.textBox != null);
        game.textBox.setString(text);
        ((CommandListener) GameManager.getCurrentScreen(game)).commandAction(GameManager.okCommand, game.textBox);
        idle();
    }

    /**
     * Fills the Registration screen's fields in their traversal order, then Enter.
     */
    static void fill(String name, String email, String mobile) {
        waitFor("Registration");
        enterText(name);
        enterText(email);
        enterText(mobile);
        command("Enter");
    }

    /**
     * A new phone, the MIDlet started and signed up: its category menu.
     */
    static Screen signedUpMenu() throws IOException {
        newPhone();
        startMidlet();
        fill("Ann Lee", "ann@example.com", "9876543210");
        closeDialog("Registration");
        return waitFor("Select Catagory");
    }

    static String quiz(ItemList list, int row) {
        return ((QuizSummary) list.getModel().getItemAt(row)).getTitle();
    }

    /**
     * Waits for a dialog with that title, reads its message and closes it with its first command.
     */
    static String closeDialog(String title) {
        waitUntil("dialog " + title, () -> current() instanceof Dialog && title.equals(title()));
        idle();
        String message = texts(current()).get(0);
        press(Screen.SOFT_LEFT);
        return message;
    }
}
