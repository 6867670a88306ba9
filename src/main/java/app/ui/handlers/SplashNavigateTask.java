package app.ui.handlers;

import android.content.Intent;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;
import com.melbera.valentinephotoeditor.Splash.Activity.SplashActivity;

/**
 * Navigates from the splash activity to MainActivity
 */
public class SplashNavigateTask implements Runnable {

    public final SplashActivity activity;

    /**
     * Constructor for SplashNavigateTask
     * 
     * @param splashActivity The SplashActivity
     */
    public SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Navigates to MainActivity
     */
    @Override
    public void run() {
        // Go to main screen
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        
        // onMainStarted runs after MainActivity is launched and before finish, which removes the
        // splash screen from the back stack.
        SplashActivity.onMainStarted(activity);
        activity.finish();
    }
}
