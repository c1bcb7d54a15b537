package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Puts the toolkit's canvas (CanvasScreen) on the phone's Display, paints the current screen on
 * it, hands its input on to the event thread and edits text in the phone's own text box.
 */
final class GameManager implements Runnable {
    private static final Object LOCK = new Object();
    private static final int TRANSITION_STEPS = 5;
    static Display display;
    static final Command okCommand = new Command("OK", Command.OK, 1);
    private static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);
    javax.microedition.lcdui.TextBox textBox;
    Object textOwner;
    private final CanvasScreen canvas;
    /**
     * Input waiting for the event thread: {0, keyCode, 0} for a key, {1, x, y} for a pointer.
     */
    private final Vector input = new Vector();
    private boolean dirty;
    private boolean hidden;

    GameManager(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        canvas = new CanvasScreen(this);
        canvas.setFullScreenMode(true);
    }

    static Object getLock() {
        return LOCK;
    }

    static Displayable getCurrentScreen(GameManager owner) {
        return owner.canvas;
    }

    static void onKeyPressed(GameManager owner, int keyCode) {
        owner.queue(new int[] {0, keyCode, 0});
    }

    /**
     * Keys and the pointer act when pressed, so releases and drags are not handed on.
     */
    static void onKeyReleased(GameManager owner, int keyCode) {
    }

    static void onPointerPressed(GameManager owner, int x, int y) {
        owner.queue(new int[] {1, x, y});
    }

    static void onPointerReleased(GameManager owner, int x, int y) {
    }

    static void onPointerDragged(GameManager owner, int x, int y) {
    }

    /**
     * Screens are laid out at each paint, so a new size only needs a paint.
     */
    static void onSizeChanged(GameManager owner, int w, int h) {
        owner.repaint();
    }

    static void onHidden(GameManager owner) {
        owner.hidden = true;
    }

    static void onShown(GameManager owner) {
        owner.hidden = false;
        owner.repaint();
    }

    private void queue(int[] event) {
        input.addElement(event);
        Platform.getInstance().post(this);
    }

    /**
     * Runs on the event thread: hands the waiting input to the current screen, then paints if a
     * paint was asked for.
     */
    public final void run() {
        Platform platform = Platform.getInstance();
        while (!input.isEmpty()) {
            int[] event = (int[]) input.elementAt(0);
            input.removeElementAt(0);
            Screen screen = platform.getCurrent();
            if (screen == null) {
                continue;
            }
            if (event[0] == 0) {
                screen.keyPressed(event[1]);
            } else if (platform.isTouchMode()) {
                screen.pointerPressed(event[1], event[2]);
            }
        }
        boolean paint;
        synchronized (this) {
            paint = dirty;
            dirty = false;
        }
        if (paint) {
            paint(0);
        }
    }

    final void repaint() {
        synchronized (this) {
            if (dirty) {
                return;
            }
            dirty = true;
        }
        Platform.getInstance().post(this);
    }

    /**
     * Puts the canvas back on the Display if a plain lcdui screen is there, slides the screen in
     * when it has a transition, and paints it.
     */
    final void show(Screen screen) {
        if (display.getCurrent() != canvas) {
            display.setCurrent(canvas);
        }
        Transition transition = screen.transition;
        if (transition != null) {
            int sign = transition.reverse ? -1 : 1;
            for (int step = TRANSITION_STEPS - 1; step > 0; step--) {
                paint(sign * getWidth() * step / TRANSITION_STEPS);
                try {
                    Thread.sleep(transition.duration / TRANSITION_STEPS);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
        repaint();
    }

    private void paint(int offsetX) {
        Screen screen = Platform.getInstance().getCurrent();
        if (hidden || screen == null) {
            return;
        }
        Graphics g = canvas.getGraphics();
        int w = getWidth();
        int h = getHeight();
        g.setClip(0, 0, w, h);
        g.setColor(ThemeManager.getInstance().getColor("bgColor", 0xffffff));
        g.fillRect(0, 0, w, h);
        if (screen.isVisible()) {
            screen.layoutScreen(w, h);
            g.translate(offsetX, 0);
            screen.paint(new GraphicsContext(g));
            g.translate(-offsetX, 0);
        }
        canvas.flushGraphics();
    }

    /**
     * Shows the phone's text box over the canvas and blocks the caller until CanvasScreen's
     * commandAction takes it down again.
     */
    final void editText(Object owner, String text, int constraints) {
        textOwner = owner;
        textBox = new javax.microedition.lcdui.TextBox("", text, 256, constraints);
        textBox.addCommand(okCommand);
        textBox.addCommand(cancelCommand);
        textBox.setCommandListener(canvas);
        canvas.setStopped(false);
        display.setCurrent(textBox);
        canvas.run();
    }

    final int getGameAction(int keyCode) {
        return canvas.getGameAction(keyCode);
    }

    final int getWidth() {
        return canvas.getWidth();
    }

    final int getHeight() {
        return canvas.getHeight();
    }

    final boolean hasPointerEvents() {
        return canvas.hasPointerEvents();
    }
}
