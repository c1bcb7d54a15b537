/*
 * Handles an answer step that may end the quiz: after a passing check it either moves to the next
 * question or builds the score screen with answer review, exit and home commands.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class FinishQuizCommand extends Command {

	public final void onEvent(Message message) {
		super.onEvent(message);
		if (midlet.checkAnswer(QuizMIDlet.getQuestionScreen(midlet))) {
			// Pre-increment: with questionCount 10 and index 9, the index becomes 10, which is not
			// below 10, so the score screen is built.
			if (++QuizMIDlet.questionIndex < QuizMIDlet.getQuizData(midlet).questionCount) {
				midlet.showNextQuestion();
			} else {
				QuizMIDlet.setScoreScreen(midlet, QuizMIDlet
						.createScoreScreen(midlet));
				QuizMIDlet.getScoreScreen(midlet).show();
				Command showAnswers = new ShowAnswersCommand(
						this, "View Answers");
				QuizMIDlet.getScoreScreen(midlet).addCommand(showAnswers);
				QuizMIDlet.getScoreScreen(midlet).addCommand(
						QuizMIDlet.getExitCommand(midlet));
				QuizMIDlet.getScoreScreen(midlet).addCommand(
						QuizMIDlet.getHomeCommand(midlet));
			}
		}
	}

	FinishQuizCommand(QuizMIDlet quizMIDlet, String label) {
		super(label);
		midlet = quizMIDlet;
	}

	final QuizMIDlet midlet;
}
