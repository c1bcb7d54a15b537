package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

/**
 * A text field. Fire opens the phone's own text entry; when it returns the field tells its command
 * target. Up and down follow the previous and next field where they are set.
 */
public class TextBox extends Label {
    private final EventDispatcher viewListeners = new EventDispatcher();
    private int constraints = TextField.ANY;
    TextBox next;
    private TextBox previous;

    public TextBox(String text) {
        super(text);
        setFocusable(true);
    }

    /**
     * "123" takes digits only.
     */
    public final void setInputMode(String mode) {
        constraints = "123".equals(mode) ? TextField.PHONENUMBER : TextField.ANY;
    }

    public final void setCommandTarget(ViewListener target) {
        viewListeners.addListener(target);
    }

    public final void setNextField(TextBox field) {
        next = field;
    }

    public final void setPreviousField(TextBox field) {
        previous = field;
    }

    public final void setFocused(boolean focused) {
        Screen screen = getScreen();
        if (screen != null && focused != selected) {
            screen.setFocus(focused ? this : null);
        }
    }

    boolean handleAction(int gameAction) {
        if (gameAction == Canvas.FIRE) {
            Platform.getInstance().game.editText(this, getText(), constraints);
            return true;
        }
        TextBox to = gameAction == Canvas.DOWN ? next : gameAction == Canvas.UP ? previous : null;
        if (to == null) {
            return false;
        }
        to.setFocused(true);
        return true;
    }

    final void textEntered(String text) {
        setText(text);
        viewListeners.dispatchView(this);
    }

    /**
     * An empty field still takes a line.
     */
    int contentHeight(int forWidth) {
        return Math.max(super.contentHeight(forWidth), typeface().getHeight() + style.padding[0] + style.padding[1]);
    }
}
