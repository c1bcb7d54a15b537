package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;
import unnamed.Platform;

final class FeaturedStartCommand extends Command {

	public final void onEvent(Message arg0) {
		// Progress is queued on the UI thread while the enter-menu refresh runs in the background.
		Platform.getInstance().callSerially(new ShowFeaturedTask(this));
		Platform.getInstance().runInBackground(new RefreshScreenTask(this));
	}

	FeaturedStartCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	final QuizMIDlet midlet;
}
