package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's display. Input, painting, screen changes and queued jobs all run one after another
 * on its own event thread.
 */
public final class Platform implements Runnable {
    private static Platform instance;
    private final Vector queue = new Vector();
    private final Thread eventThread;
    final GameManager game;
    private Screen current;
    private boolean touchMode;

    private Platform(MIDlet midlet) {
        game = new GameManager(midlet);
        eventThread = new Thread(this);
        eventThread.start();
    }

    public static void init(MIDlet midlet) {
        instance = new Platform(midlet);
    }

    public static Platform getInstance() {
        return instance;
    }

    /**
     * Queues the job on the event thread; runLater, callSerially and postLater do the same.
     */
    public final void post(Runnable job) {
        synchronized (queue) {
            queue.addElement(job);
            queue.notify();
        }
    }

    public final void runLater(Runnable job) {
        post(job);
    }

    public final void callSerially(Runnable job) {
        post(job);
    }

    public final void postLater(Runnable job) {
        post(job);
    }

    public final void runInBackground(Runnable job) {
        new Thread(job).start();
    }

    public final boolean isOnEventThread() {
        return Thread.currentThread() == eventThread;
    }

    public final void run() {
        while (true) {
            Runnable job;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                job = (Runnable) queue.elementAt(0);
                queue.removeElementAt(0);
            }
            // A failing job is reported and the thread goes on with the next one.
            try {
                job.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * The screen showing; it stays set when a screen with nothing before it is disposed.
     */
    public final Screen getCurrent() {
        return current;
    }

    /**
     * Shows the screen, or on dispose goes back to the one it was shown over. Off the event thread
     * the change is queued, so screens change in the order they were asked for.
     */
    final void changeScreen(Screen screen, boolean dispose) {
        Runnable task = new ShowScreenTask(screen, dispose);
        if (isOnEventThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    final void applyScreen(Screen screen, boolean dispose) {
        if (dispose) {
            if (current != screen || screen.previous == null) {
                return;
            }
            screen = screen.previous;
        } else if (current != screen) {
            // The progress view is never gone back to: what shows over it replaces it.
            screen.previous = current instanceof Navigator ? current.previous : current;
        }
        current = screen;
        game.show(screen);
    }

    final void repaint() {
        game.repaint();
    }

    public final int getGameAction(int keyCode) {
        return game.getGameAction(keyCode);
    }

    public final int getDisplayWidth() {
        return game.getWidth();
    }

    public final boolean isTouchScreenDevice() {
        return game.hasPointerEvents();
    }

    /**
     * Pointer input is acted on only in touch mode.
     */
    public final void setTouchMode(boolean touch) {
        touchMode = touch;
    }

    final boolean isTouchMode() {
        return touchMode;
    }

    /**
     * Hands the text the native text box returned to the field that asked for it.
     */
    public static void deliverText(Object owner, String text) {
        ((TextBox) owner).textEntered(text);
    }
}
