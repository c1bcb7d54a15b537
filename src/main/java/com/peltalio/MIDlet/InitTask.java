/*
 * Runs initialization and then the version check, in that order.
 */
package com.peltalio.MIDlet;

final class InitTask implements Runnable {

	public final void run() {
		midlet.initialize();
		QuizMIDlet.checkVersion(midlet);
	}

	InitTask(QuizMIDlet quizMIDlet) {
		midlet = quizMIDlet;
	}

	private QuizMIDlet midlet;
}
