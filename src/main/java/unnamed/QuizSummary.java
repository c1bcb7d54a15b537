package unnamed;

/**
 * One quiz of a quiz list: its id, title, number of questions (as the server sends it) and a
 * detail line.
 */
public final class QuizSummary {
    private final String quizId;
    private final String title;
    private final String questionCount;
    private final String detail;

    QuizSummary(String quizId, String title, String questionCount, String detail) {
        this.quizId = quizId;
        this.title = title;
        this.questionCount = questionCount;
        this.detail = detail;
    }

    public final String getQuizId() {
        return quizId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getQuestionCount() {
        return questionCount;
    }

    public final String getDetail() {
        return detail;
    }
}
