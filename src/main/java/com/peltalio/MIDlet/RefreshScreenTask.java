package com.peltalio.MIDlet;

/**
 * Run in the background by FeaturedStartCommand; refreshes the enter menu.
 */
final class RefreshScreenTask implements Runnable {

	public final void run() {
		QuizMIDlet.getEnterMenu(owner.midlet).refresh();
	}

	RefreshScreenTask(FeaturedStartCommand featuredStartCommand) {
		owner = featuredStartCommand;
	}

	private FeaturedStartCommand owner;
}
