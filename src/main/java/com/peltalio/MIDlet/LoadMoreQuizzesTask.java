/*
 * Fetches another page of quizzes. When data arrives, it copies the quiz summaries into the
 * category array, disposes of the navigator and shows the category menu; a null result changes
 * nothing else.
 */
package com.peltalio.MIDlet;

import unnamed.BaseScreen;
import unnamed.QuizSummary;

final class LoadMoreQuizzesTask implements Runnable {

	public final void run() {
		// The offset sent is start minus 5, so start 10 asks for five quizzes from offset 5.
		QuizMIDlet
				.setQuizData(
						midlet,
						QuizMIDlet.fetchQuizDataFor(
								midlet,
								new StringBuffer()
										.append(BaseScreen.baseUrl)
										.append("more_quiz.php?start=")
										.append(start - 5)
										.append("&end=5&type=all")
										.toString()));
		if (QuizMIDlet.getQuizData(midlet) != null) {
			QuizMIDlet.setCategories(midlet,
					QuizMIDlet.getQuizData(midlet).quizzes);
			QuizMIDlet.setCategoryArray(midlet, new QuizSummary[QuizMIDlet
					.getCategories(midlet).size()]);
			// copyInto fills the array sized in the step above, so these two steps must stay in
			// this order.
			QuizMIDlet.getCategories(midlet).copyInto(
					QuizMIDlet.getCategoryArray(midlet));
			if (QuizMIDlet.getQuizData(midlet) != null) {
				QuizMIDlet.getNavigator(midlet).dispose();
			}
			midlet.showCategoryMenu();
		}
	}

	LoadMoreQuizzesTask(QuizMIDlet quizMIDlet, int starts) {
		midlet = quizMIDlet;
		start = starts;
	}

	private QuizMIDlet midlet;
	private final int start;
}
