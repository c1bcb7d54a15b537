/*
 * Shows the shared category menu on any event; the midlet argument is ignored.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class ShowMainMenuCommand extends Command {

	ShowMainMenuCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
	}

	public final void onEvent(Message message) {
		QuizMIDlet.categoryMenu.show();
	}
}
