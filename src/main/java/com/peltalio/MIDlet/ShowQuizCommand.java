/*
 * Sets the midlet's menu screen to the result screen, then shows a text message that reads it.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class ShowQuizCommand extends Command {

	ShowQuizCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		midlet.menuScreen = QuizMIDlet.getResultScreen(midlet);
		midlet.showTextMessage();
	}

	private QuizMIDlet midlet;
}
