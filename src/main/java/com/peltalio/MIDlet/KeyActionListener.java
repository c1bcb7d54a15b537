/*
 * A screen that passes each key press to the base handler, then tells the midlet its category was
 * chosen when the key maps to the FIRE game action.
 */
package com.peltalio.MIDlet;

import javax.microedition.lcdui.Canvas;

import unnamed.BaseScreen;
import unnamed.ItemList;
import unnamed.Platform;

final class KeyActionListener extends BaseScreen {

	KeyActionListener(QuizMIDlet quizMIDlet, String label, ItemList category) {
		super(label);
		midlet = quizMIDlet;
		target = category;
	}

	public final void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if (Platform.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
			midlet.onCategorySelected(target);
		}
	}

	private QuizMIDlet midlet;
	private final ItemList target;
}
