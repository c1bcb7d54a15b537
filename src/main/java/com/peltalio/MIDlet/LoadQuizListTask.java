/*
 * Loads a quiz list page: the featured list when start is zero or below, otherwise five quizzes
 * from offset start minus 5. When data arrives, it disposes of the navigator, copies the quizzes
 * into the category array and shows the category menu; a null result leaves the screen as it is.
 */
package com.peltalio.MIDlet;

import unnamed.BaseScreen;
import unnamed.QuizSummary;

final class LoadQuizListTask implements Runnable {

	public final void run() {

		if (start <= 0) {
			// Page navigation is hidden for the featured list.
			QuizMIDlet.setShowNavigation(midlet, false);
			QuizMIDlet
					.setQuizData(midlet,
							QuizMIDlet
									.fetchQuizDataFor(
											midlet,
											new StringBuffer()
													.append(BaseScreen.baseUrl)
													.append("featured_quiz.php")
													.toString()));
		} else {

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
		}

		if (QuizMIDlet.getQuizData(midlet) != null) {
			QuizMIDlet.getNavigator(midlet).dispose();
			QuizMIDlet.setCategories(midlet,
					QuizMIDlet.getQuizData(midlet).quizzes);
			QuizMIDlet.setCategoryArray(midlet, new QuizSummary[QuizMIDlet
					.getCategories(midlet).size()]);
			QuizMIDlet.getCategories(midlet).copyInto(
					QuizMIDlet.getCategoryArray(midlet));
			midlet.showCategoryMenu();
		}
	}

	LoadQuizListTask(QuizMIDlet quizMIDlet, int starts) {
		midlet = quizMIDlet;
		start = starts;
	}

	private QuizMIDlet midlet;
	private final int start;
}
