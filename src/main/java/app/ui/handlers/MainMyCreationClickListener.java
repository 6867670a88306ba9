package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;
import com.melbera.valentinephotoeditor.activity.MyCreationActivity;

/** Launch MyCreationActivity to show user's edited images */
public class MainMyCreationClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMyCreationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The launch goes through the activity, so no new-task flag is needed; the application context
     * only names the target component.
     */
    @Override
    public void onClick(View v) {
        // Start the MyCreation activity to show user's creations
        activity.startActivity(
                new Intent(activity.getApplicationContext(), MyCreationActivity.class));
    }
}
