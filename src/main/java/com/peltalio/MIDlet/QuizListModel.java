package com.peltalio.MIDlet;

import unnamed.IntPairListener;
import unnamed.ListModel;
import unnamed.PointerListener;

final class QuizListModel implements ListModel {

	QuizListModel(QuizMIDlet midlet) {
		this.midlet = midlet;
	}

	public final Object getItemAt(int i) {
		// The index wraps modulo the array length, e.g. 7 with 5 quizzes gives item 2; an empty
		// array throws ArithmeticException.
		return QuizMIDlet.getCategoryArray(midlet)[i
				% QuizMIDlet.getCategoryArray(midlet).length];
	}

	// reports a very large size so the list appears endless; items wrap around
	public final int getSize() {
		return 0xf4240;
	}

	public final int getSelectedIndex() {
		return selected;
	}

	public final void setSelectedIndex(int i) {
		selected = i;
	}

	/**
	 * Listener registration is ignored, so selection changes are never broadcast.
	 */
	public final void addIntPairListener(IntPairListener intpairlistener) {
	}

	public final void removeIntPairListener(IntPairListener intpairlistener) {
	}

	public final void addPointerListener(PointerListener pointerlistener) {
	}

	public final void removePointerListener(PointerListener pointerlistener) {
	}

	private int selected;
	private QuizMIDlet midlet;
}
