/*
 * Queues the startup progress display through callSerially and sends feedback in a background
 * task.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;
import unnamed.Platform;

final class MoreStartCommand extends Command {

	public final void onEvent(Message message) {
		Platform.getInstance().callSerially(new ShowStartupTask(this));
		Platform.getInstance().runInBackground(new RefreshListTask(this));
	}

	MoreStartCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	final QuizMIDlet midlet;
}
