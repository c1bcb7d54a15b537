/*
 * Shows a titled screen that either carries a text body with its commands on the soft keys, or,
 * without a body, lists the commands' labels for the user to pick. Closing goes through fire,
 * which takes the screen down, marks it closed and wakes any thread blocked in showMessage before
 * the chosen command runs.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A message with commands. Any of its commands closes it, then runs. Called off the event thread,
 * showing one waits until the user has closed it. A dialog without a message lists its commands
 * in the Menu colours, with Select and Cancel on the soft keys.
 */
public class Dialog extends BaseScreen {
    /**
     * The caller's commands, in the same order as their labels in the list.
     */
    private final ActionCommand[] actions;
    private ItemList list;
    /**
     * Set under the dialog's own lock in fire; showMessage waits on that same lock.
     */
    private boolean closed;

    private Dialog(String title, TextItem body, ActionCommand[] actions) {
        super(title);
        this.actions = actions;
        // With a body, the caller's commands go straight onto the soft keys and no list is made.
        if (body != null) {
            add(body);
            for (int i = 0; i < actions.length; i++) {
                addCommand(actions[i]);
            }
            return;
        }
        String[] labels = new String[actions.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = actions[i].getLabel();
        }
        list = new ItemList(new ArrayModel(labels));
        ThemeManager theme = ThemeManager.getInstance();
        // Rows are numbered only when the theme property is exactly the text true; a missing
        // property leaves them plain.
        list.numbered = "true".equals(theme.getProperty("Menu.DefaultListCellRenderer.showNumbers"));
        Style s = list.getStyle();
        s.setAlpha(255);
        s.setBackgroundColor(theme.getColor("Menu.bgColor", 0xffffff), false);
        s.setBackgroundColor(theme.getColor("Menu.bgSelectionColor", 0), true);
        s.setFontColor(theme.getColor("Menu.fgColor", 0), false);
        s.setFontColor(theme.getColor("Menu.fgSelectionColor", 0xffffff), true);
        add(list);
        addCommand(new ActionCommand("Select"));
        addCommand(new ActionCommand("Cancel"));
    }

    public static void show(String title, String text, String okLabel, String cancelLabel) {
        ActionCommand ok = new ActionCommand(okLabel);
        // A null cancel label gives a dialog with the OK command alone.
        showMessage(title, new TextItem(text), cancelLabel == null ? new ActionCommand[] {ok} : new ActionCommand[] {ok, new ActionCommand(cancelLabel)});
    }

    public static void showMessage(String title, TextItem body, ActionCommand[] commands) {
        Dialog dialog = new Dialog(title, body, commands);
        dialog.show();
        // On the event thread the call returns at once: keys reach fire through that same thread,
        // so waiting there would never end.
        if (!Platform.getInstance().isOnEventThread()) {
            synchronized (dialog) {
                while (!dialog.closed) {
                    try {
                        dialog.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Fire on the list of commands picks the selected one.
     */
    public void keyPressed(int keyCode) {
        if (list != null && Platform.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
            fire(softCommand(0));
        } else {
            super.keyPressed(keyCode);
        }
    }

    void fire(ActionCommand command) {
        dispose();
        synchronized (this) {
            closed = true;
            notifyAll();
        }
        // In list mode only the first command added, Select, runs anything, and it is swapped for
        // the action at the model's highlighted row; Cancel just closes.
        if (list != null) {
            if (command != commands.elementAt(0)) {
                return;
            }
            command = actions[list.getModel().getSelectedIndex()];
        }
        super.fire(command);
    }
}
