/*
 * Steps the answer review to the next question, reaching the midlet through the answers command
 * and its finish command owner.
 */
package com.peltalio.MIDlet;

import unnamed.Command;
import unnamed.Message;

final class NextQuestionCommand extends Command {

	NextQuestionCommand(ShowAnswersCommand showAnswersCommand, String label) {
		super(label);
		owner = showAnswersCommand;
	}

	public final void onEvent(Message message) {
		QuizMIDlet.questionIndex++;
		QuizMIDlet.showResultScreen(owner.owner.midlet);
	}

	private ShowAnswersCommand owner;
}
