package app.ui.handlers;

import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/**
 * {@link BackExitClickListener} closes the back activity when clicked
 */
public class BackExitClickListener implements View.OnClickListener {
    
    public final BackActivity activity;

    /**
     * Constructor for BackExitClickListener
     * 
     * @param backActivity Reference to the BackActivity
     */
    public BackExitClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    /**
     * Finishes the activity and all activities below it in the task when the exit button is clicked
     * 
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Unlike finish(), finishAffinity also finishes the activities below this one in the task
        // that share its affinity, so the user is not returned to them.
        activity.finishAffinity();
    }
}
