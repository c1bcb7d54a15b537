/*
 * Renders each quiz of a list as one reused panel: bindItem fills the labels from a QuizSummary
 * and returns the same panel. The detail label sits down the left, with the title stacked above
 * the question count in the rest.
 */
package unnamed;

/**
 * List cell showing a quiz's title, its number of questions and a detail label.
 */
public final class CategoryRenderer extends Panel implements CellRenderer {
    private Label titleLabel = new Label("");
    private Label countLabel = new Label("");
    private Label detailLabel = new Label("");
    private Label footerLabel = new Label("");

    /**
     * Default constructor
     */
    public CategoryRenderer() {
        // The border layout places only its North, West and Center children, so the detail label
        // and the title stack fill the whole cell.
        setLayout(new Layout());
        add("West", detailLabel);
        // GridLayout stacks the title above the count, each across the full width.
        Panel titleContainer = new Panel(new GridLayout(2));
        titleLabel.getStyle().setAlignment(0);
        countLabel.getStyle().setAlignment(0);
        titleContainer.add(titleLabel);
        titleContainer.add(countLabel);
        add("Center", titleContainer);
        getStyle().setMargin(0, 0, 0, 0);
        getStyle().setPadding(0, 0, 0, 0);
        getStyle().setFontColor(65280);
        getStyle().setAlignment(60);
        detailLabel.getStyle().setMargin(0, 0, 0, 0);
        detailLabel.getStyle().setPadding(0, 0, 0, 0);
        detailLabel.getStyle().setBorder(null);
        detailLabel.getStyle().setFontColor(0);
        detailLabel.getStyle().setBorder(Style.border(1, 16777215));
        detailLabel.getStyle().setAlignment(0);
        titleLabel.getStyle().setMargin(0, 0, 0, 0);
        titleLabel.getStyle().setPadding(1, 0, 2, 0);
        titleLabel.setFocusable(false);
        titleLabel.getStyle().setBackgroundColor(6737151, true);
        titleLabel.getStyle().setFontColor(16777215, true);
        titleLabel.getStyle().setAlignment(0);
        titleLabel.getStyle().setBorder(null);
        countLabel.getStyle().setBackgroundColor(0);
        countLabel.getStyle().setFontColor(16777215);
        countLabel.getStyle().setBackgroundColor(6737151, true);
        countLabel.getStyle().setAlignment(0);
        countLabel.setTextAlign(0);
        countLabel.getStyle().setMargin(0, 0, 0, 0);
        countLabel.getStyle().setPadding(1, 0, 2, 0);
    }

    /**
     * @inheritDoc
     */
    public final Component bindItem(Object item, int itemNumber, boolean isFocused) {
        // Each item must be a QuizSummary; any other item makes this cast throw.
        QuizSummary q = (QuizSummary)item;
        titleLabel.setText(q.getTitle());
        // The count is the server's string, so "10" shows as "10 Questions".
        countLabel.setText(q.getQuestionCount() + " Questions");
        detailLabel.setDetail(q.getDetail());
        getStyle().setFontColor(10289152);
        // A fixed 60 by 60 replaces the size the labels would ask for.
        setHeight(60);
        setWidth(60);
        // Every item gets this same panel, so it must be painted before the next item is bound.
        return this;
    }

    /**
     * Returns the footer label.
     *
     * @return the footerLabel
     */
    public final Component getFooterLabel() {
        return footerLabel;
    }
}
