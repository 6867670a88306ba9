/*
 * Runnable that sets the public isBusy flag of the given BackActivity back to false when run.
 */
package app.ui.handlers;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/** Clear the activity's busy flag */
public class ResetBusyFlagTask implements Runnable {

    public final BackActivity activity;

    public ResetBusyFlagTask(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void run() {
        activity.isBusy = false;
    }
}
