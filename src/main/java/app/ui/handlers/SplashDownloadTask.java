package app.ui.handlers;

import android.app.ProgressDialog;

import config.ApiConfig;
import app.network.ApiRequest;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/**
 * Downloads splash screen data from the server
 */
public class SplashDownloadTask implements Runnable {

    public final MainActivity activity;
    /**
     * Passed on to the callback, which dismisses it on both success and failure.
     */
    public final ProgressDialog dialog;

    /**
     * Constructor for SplashDownloadTask
     * 
     * @param mainActivity The MainActivity
     * @param progressDialog The progress dialog to dismiss after the task
     */
    public SplashDownloadTask(MainActivity mainActivity, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.dialog = progressDialog;
    }

    /**
     * Makes the API call to download splash data
     */
    @Override
    public void run() {
        // The request path is "splash_8/" plus ApiConfig.endpointSuffix, and the callback gets
        // this task to reach both the activity and the dialog.
        ApiRequest.execute(
                "",
                "splash_8/" + ApiConfig.endpointSuffix,
                false,
                new SplashDownloadCallback(this));
    }
}
