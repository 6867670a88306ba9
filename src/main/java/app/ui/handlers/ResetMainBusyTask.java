/*
 * Runnable that sets the public isBusy flag of the given MainActivity back to false when run.
 */
package app.ui.handlers;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Reset the activity's busy flag */
public class ResetMainBusyTask implements Runnable {

    public final MainActivity activity;

    public ResetMainBusyTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.isBusy = false;
    }
}
