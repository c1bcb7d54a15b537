/*
 * A command whose event does nothing; the midlet argument is not stored.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class NoOpCommand extends Command {

	public final void onEvent(Message message) {
	}

	NoOpCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);

	}
}
