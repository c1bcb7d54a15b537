/*
 * Moves the page index back by five, for example from 10 to 5, and reloads the quiz list at that
 * index.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class PreviousCommand extends Command {

	PreviousCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		QuizMIDlet.setPageIndex(midlet, QuizMIDlet.getPageIndex(midlet) - 5);
		midlet.showQuizList(QuizMIDlet.getPageIndex(midlet));
	}

	private QuizMIDlet midlet;
}
