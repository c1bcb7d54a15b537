/*
 * A GameCanvas that hands its key, pointer, resize and show/hide callbacks to static GameManager
 * handlers, passing its owning manager with each. A separate thread can run the run loop, which
 * waits on the shared GameManager lock until setStopped(true) sets the flag and notifies that
 * lock. commandAction handles only the owner's text box: it restores the current screen, passes
 * the typed text to Platform on OK, clears the box and stops the current screen's loop.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * GameCanvas that forwards its input and visibility events to the game manager.
 */
final class CanvasScreen extends GameCanvas implements Runnable, CommandListener {
    private boolean stopped;
    private Graphics graphics;
    private final GameManager owner;

    /**
     * The lock is held only while waiting, for at most 50 ms per pass, and the flag is rechecked
     * between waits, so the loop ends soon after setStopped(true) even when no notify arrives.
     */
    public final void run() {
        while(!stopped) {
            synchronized(GameManager.getLock()) {
                try {
                    GameManager.getLock().wait(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setStopped(boolean val) {
        // The flag is set before notifying, so a run loop woken by the notify sees it on its next
        // check and exits.
        stopped = val;
        synchronized(GameManager.getLock()) {
            GameManager.getLock().notify();
        }
    }

    public final void commandAction(Command c, Displayable d) {
        // Commands from any other displayable are ignored.
        if (d == owner.textBox) {
            GameManager.display.setCurrent(GameManager.getCurrentScreen(owner));
            if (c == GameManager.okCommand) {
                String value = owner.textBox.getString();
                Platform.deliverText(owner.textOwner, value);
            }
            // Once textBox is cleared, a later command from the old box no longer matches and is
            // ignored.
            owner.textBox = null;
            ((CanvasScreen)GameManager.getCurrentScreen(owner)).setStopped(true);
        }
    }

    CanvasScreen(GameManager owner) {
        // Passing false to GameCanvas keeps key events flowing to keyPressed and keyReleased.
        super(false);
        this.owner = owner;
    }

    public final Graphics getGraphics() {
        // The Graphics is fetched once and that same object is returned on every later call.
        if(graphics == null) {
            graphics = super.getGraphics();
        }
        return graphics;
    }

    protected final void keyPressed(int keyCode) {
        GameManager.onKeyPressed(owner, keyCode);
    }

    protected final void keyReleased(int keyCode) {
        GameManager.onKeyReleased(owner, keyCode);
    }

    protected final void pointerDragged(int x, int y) {
        GameManager.onPointerDragged(owner, x, y);
    }

    protected final void pointerPressed(int x, int y) {
        GameManager.onPointerPressed(owner, x, y);
    }

    protected final void pointerReleased(int x, int y) {
        GameManager.onPointerReleased(owner, x, y);
    }

    protected final void sizeChanged(int w, int h) {
        GameManager.onSizeChanged(owner, w, h);
    }

    protected final void hideNotify() {
        GameManager.onHidden(owner);
    }

    protected final void showNotify() {
        GameManager.onShown(owner);
    }

}
