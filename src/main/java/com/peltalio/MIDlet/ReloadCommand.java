/*
 * Opens the feedback form on any event without calling the base handler.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class ReloadCommand extends Command {

	ReloadCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		midlet.showFeedbackForm();
	}

	private QuizMIDlet midlet;
}
