/*
 * Click handler that starts MainActivity from the given BackActivity and then finishes that
 * BackActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;
import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Navigate back to main activity when back button is clicked */
public class BackToMainClickListener implements View.OnClickListener {

    public final BackActivity activity;

    public BackToMainClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing after starting removes the back screen from the stack, so pressing back on the
        // main screen does not return to it.
        activity.finish();
    }
}
