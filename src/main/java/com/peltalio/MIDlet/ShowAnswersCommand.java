/*
 * Starts the answer review at question zero: resets the score and index, builds the result view
 * and adds Next only when there are several questions, plus Home.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class ShowAnswersCommand extends Command {

	ShowAnswersCommand(FinishQuizCommand owner, String label) {
		super(label);
		this.owner = owner;
	}

	public final void onEvent(Message message) {
		QuizMIDlet.correctCount = 0;
		QuizMIDlet.questionIndex = 0;
		QuizMIDlet.setQuestionScreen(owner.midlet, QuizMIDlet
				.buildResultFor(owner.midlet));
		QuizMIDlet.setNextCommand(owner.midlet, new NextQuestionCommand(
				this, "Next"));
		// A one-question quiz has nothing to step to, so Next is left off.
		if (QuizMIDlet.getQuizData(owner.midlet).questionCount > 1) {
			QuizMIDlet.getResultScreen(owner.midlet).addCommand(
					QuizMIDlet.getNextCommand(owner.midlet));
		}
		QuizMIDlet.getResultScreen(owner.midlet).addCommand(
				QuizMIDlet.getHomeCommand(owner.midlet));
		QuizMIDlet.getResultScreen(owner.midlet).show();
	}

	final FinishQuizCommand owner;
}
