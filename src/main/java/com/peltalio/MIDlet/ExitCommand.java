/*
 * Ends the application on any event, skipping the base handler and ignoring the message.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class ExitCommand extends Command {

	ExitCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		midlet.notifyDestroyed();
	}

	private QuizMIDlet midlet;
}
