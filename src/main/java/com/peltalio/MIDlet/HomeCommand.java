/*
 * Resets question index, score and page to zero, then shows the category menu, or reloads the
 * first quiz list page if that menu is already current.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;
import unnamed.Platform;

final class HomeCommand extends Command {

	HomeCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		QuizMIDlet.questionIndex = 0;
		QuizMIDlet.correctCount = 0;
		QuizMIDlet.setPageIndex(midlet, 0);

		if (!Platform.getInstance().getCurrent().equals(QuizMIDlet.categoryMenu)) {
			QuizMIDlet.categoryMenu.show();
		} else {
			midlet.showQuizList(0);
		}
	}

	private QuizMIDlet midlet;
}
