package com.peltalio.MIDlet;

import unnamed.ActionCommand;
import unnamed.ItemList;
import unnamed.Message;

/**
 * GoCommand is a command that goes to the selected category
 * corresponding to the question and shows the questions within that
 * category.
 */
final class GoCommand extends ActionCommand {

    private QuizMIDlet owner;
    private final ItemList categoryList;

    GoCommand(QuizMIDlet quizMIDlet, String label, ItemList categoryList) {
        super(label);
        this.owner = quizMIDlet;
        this.categoryList = categoryList;
    }

    public final void onEvent(Message m) {
        //reset the correct counter
        QuizMIDlet.correctCount = 0;
        super.onEvent(m);
        owner.onCategorySelected(categoryList);
    }
}
