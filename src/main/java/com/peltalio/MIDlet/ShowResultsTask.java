/*
 * Shows the navigator's progress display with itself as the argument.
 */
package com.peltalio.MIDlet;

final class ShowResultsTask implements Runnable {

	public final void run() {
		QuizMIDlet.getNavigator(midlet).showProgress(this);
	}

	ShowResultsTask(QuizMIDlet quizMIDlet) {
		midlet = quizMIDlet;
	}

	private QuizMIDlet midlet;
}
