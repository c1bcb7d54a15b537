package com.peltalio.MIDlet;

import unnamed.BaseScreen;
import unnamed.ItemList;
import unnamed.Platform;

/**
 * Screen that hands its category to the MIDlet when the fire/select key is pressed.
 */
final class KeyActionListener extends BaseScreen {

	KeyActionListener(QuizMIDlet quizMIDlet, String label, ItemList category) {
		super(label);
		midlet = quizMIDlet;
		target = category;
	}

	public final void keyPressed(int i) {
		// Base key handling runs first, so default behaviour is kept.
		super.keyPressed(i);
		int j = Platform.getInstance().getGameAction(i);
		// game action 8 is the fire/select key
		if (j == 8) {
			midlet.onCategorySelected(target);
		}
	}

	private QuizMIDlet midlet;
	private final ItemList target;
}
