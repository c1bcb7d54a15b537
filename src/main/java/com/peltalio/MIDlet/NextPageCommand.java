/*
 * Turns navigation on, moves the page index forward by five, for example from 5 to 10, and shows
 * that page.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class NextPageCommand extends Command {

	NextPageCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	public final void onEvent(Message message) {
		QuizMIDlet.setShowNavigation(midlet, true);
		QuizMIDlet.setPageIndex(midlet, QuizMIDlet.getPageIndex(midlet) + 5);
		midlet.showPage(QuizMIDlet.getPageIndex(midlet));
	}

	private QuizMIDlet midlet;
}
