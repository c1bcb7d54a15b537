/*
 * Background work for MoreStartCommand that sends feedback; the owner reference is kept but not
 * read.
 */
package com.peltalio.MIDlet;

final class RefreshListTask implements Runnable {

	public final void run() {
		QuizMIDlet.sendFeedback();
	}

	RefreshListTask(MoreStartCommand morestartcommand) {
		owner = morestartcommand;
	}

	private MoreStartCommand owner;
}
