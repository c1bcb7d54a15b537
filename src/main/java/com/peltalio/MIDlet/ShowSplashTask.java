/*
 * Shows the navigator's progress display with itself as the argument.
 */
package com.peltalio.MIDlet;

final class ShowSplashTask implements Runnable {

	public final void run() {
		QuizMIDlet.getNavigator(midlet).showProgress(this);
	}

	ShowSplashTask(QuizMIDlet quizMIDlet) {
		midlet = quizMIDlet;
	}

	private QuizMIDlet midlet;
}
