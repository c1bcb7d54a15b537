/*
 * Shows the navigator's progress display, passing itself, on behalf of a featured start command.
 */
package com.peltalio.MIDlet;

final class ShowFeaturedTask implements Runnable {

	public final void run() {
		QuizMIDlet.getNavigator(owner.midlet).showProgress(this);
	}

	ShowFeaturedTask(FeaturedStartCommand featuredStartCommand) {
		owner = featuredStartCommand;
	}

	private FeaturedStartCommand owner;
}
