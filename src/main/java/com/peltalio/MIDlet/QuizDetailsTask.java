/*
 * Fetches one quiz's details by its trimmed id. If data arrives, it starts the quiz: disposes of
 * the navigator, sizes the answer array, builds the first question screen and attaches next, exit
 * and home commands.
 */
package com.peltalio.MIDlet;

import unnamed.BaseScreen;

final class QuizDetailsTask implements Runnable {

	public final void run() {
		QuizMIDlet
				.setQuizData(
						midlet,
						QuizMIDlet.fetchQuizDataFor(
								midlet,
								new StringBuffer()
										.append(BaseScreen.baseUrl)
										.append("quizdetails.php?quizid=")
										.append(quizId.trim()).toString()));
		if (QuizMIDlet.getQuizData(midlet) != null) {
			QuizMIDlet.getNavigator(midlet).dispose();
			// The size comes from the selected category's question count text, trimmed and then
			// parsed; non-numeric text throws NumberFormatException.
			QuizMIDlet.setAnswers(midlet, new String[Integer
					.parseInt(QuizMIDlet.getSelectedCategory(midlet).getQuestionCount()
							.trim())]);
			QuizMIDlet.setQuestionScreen(midlet, QuizMIDlet
					.createQuestionScreenFor(midlet,
							QuizMIDlet.getQuizData(midlet).questions[0],
							QuizMIDlet.getQuizData(midlet).options[0]));
			QuizMIDlet.setNextCommand(midlet, new CheckAnswerCommand(midlet, "Next"));
			QuizMIDlet.getQuestionScreen(midlet).addCommand(QuizMIDlet.getNextCommand(midlet));
			QuizMIDlet.getQuestionScreen(midlet).addCommand(QuizMIDlet.getExitCommand(midlet));
			QuizMIDlet.getQuestionScreen(midlet).addCommand(QuizMIDlet.getHomeCommand(midlet));
			// The screen is shown only after all its commands are attached.
			QuizMIDlet.getQuestionScreen(midlet).show();
		}
	}

	QuizDetailsTask(QuizMIDlet quizMIDlet, String quizid) {
		midlet = quizMIDlet;
		quizId = quizid;
	}

	private QuizMIDlet midlet;
	private final String quizId;
}
