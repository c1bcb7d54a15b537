/*
 * Advances the quiz one question when the current answer passes the check; a failed check leaves
 * the index and screen unchanged.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class CheckAnswerCommand extends Command {

	CheckAnswerCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		this.midlet = quizMIDlet;
		
	}

	public final void onEvent(Message message) {
		super.onEvent(message);
		if (midlet.checkAnswer(QuizMIDlet.getQuestionScreen(midlet))) {
			QuizMIDlet.questionIndex++;
			midlet.showNextQuestion();
		}
	}

	private QuizMIDlet midlet;
}
