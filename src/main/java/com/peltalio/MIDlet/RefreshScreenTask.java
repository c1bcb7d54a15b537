package com.peltalio.MIDlet;

/**
 * Run in the background by FeaturedStartCommand; sends the registration screen's sign-up.
 */
final class RefreshScreenTask implements Runnable {

	public final void run() {
		QuizMIDlet.getRegistrationScreen(owner.midlet).submitRegistration();
	}

	RefreshScreenTask(FeaturedStartCommand featuredStartCommand) {
		owner = featuredStartCommand;
	}

	private FeaturedStartCommand owner;
}
