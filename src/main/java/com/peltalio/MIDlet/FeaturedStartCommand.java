package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;
import unnamed.Platform;

final class FeaturedStartCommand extends Command {

	public final void onEvent(Message message) {
		// Progress is queued on the UI thread while the sign-up is sent in the background.
		Platform.getInstance().callSerially(new ShowFeaturedTask(this));
		Platform.getInstance().runInBackground(new RefreshScreenTask(this));
	}

	FeaturedStartCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	final QuizMIDlet midlet;
}
