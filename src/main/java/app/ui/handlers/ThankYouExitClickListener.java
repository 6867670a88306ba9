package app.ui.handlers;

import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.ThankYouActivity;

/**
 * Listener for the exit button click on ThankYouActivity
 * {@link ThankYouExitClickListener} finishes the app when exit button is clicked
 */
public class ThankYouExitClickListener implements View.OnClickListener {
    
    public final ThankYouActivity activity;

    /**
     * Constructor for ThankYouExitClickListener
     * 
     * @param thankYouActivity Reference to the ThankYouActivity
     */
    public ThankYouExitClickListener(ThankYouActivity thankYouActivity) {
        this.activity = thankYouActivity;
    }

    /**
     * Called when the exit button is clicked
     * Finishes this activity and all activities below it in the task
     * 
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Unlike finish(), finishAffinity also finishes the activities below this one in the task
        // that share its affinity, so back does not return to them.
        activity.finishAffinity();
    }
}
