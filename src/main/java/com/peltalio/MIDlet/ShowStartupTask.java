/*
 * Shows the navigator's progress display, reaching the midlet through the owning more-start
 * command.
 */
package com.peltalio.MIDlet;

final class ShowStartupTask implements Runnable
{

    public final void run()
    {
        QuizMIDlet.getNavigator(owner.midlet).showProgress(this);
    }

    ShowStartupTask(MoreStartCommand morestartcommand)
    {
        owner = morestartcommand;
    }

    private MoreStartCommand owner;
}
