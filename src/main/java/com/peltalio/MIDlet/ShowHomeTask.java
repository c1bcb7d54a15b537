/*
 * Shows the navigator's progress display, passing itself as the argument.
 */
package com.peltalio.MIDlet;

final class ShowHomeTask implements Runnable {

	public final void run() {
		QuizMIDlet.getNavigator(midlet).showProgress(this);
	}

	ShowHomeTask(QuizMIDlet quizMIDlet) {
		midlet = quizMIDlet;
	}

	private QuizMIDlet midlet;
}
