package app.ui.handlers;

import app.network.ApiRequest;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/**
 * Callback for splash data download
 * 
 * Handles the API response for splash screen data. Saves the received
 * JSON data to the activity's preferences, passes it on to MainActivity,
 * and closes the progress dialog.
 * 
 */
public class SplashDownloadCallback implements ApiRequest.ApiCallback {

    public final SplashDownloadTask task;

    /**
     * Constructor for SplashDownloadCallback
     * 
     * @param splashDownloadTask The parent SplashDownloadTask
     */
    public SplashDownloadCallback(SplashDownloadTask splashDownloadTask) {
        this.task = splashDownloadTask;
    }

    /**
     * Called when the splash data download completes
     * Saves the JSON response and hands it to MainActivity
     * 
     * @param statusCode The status code
     * @param response The JSON response as a string
     */
    @Override
    public void onSuccess(int statusCode, String response) {
        // The response is saved under "splash1_json" before loadSplashData and showSplashData run,
        // and the loaded flag is set even for an empty body.
        MainActivity.setDataLoaded(task.activity, true);
        System.out.println("Response-" + response);
        System.out.println("Code-" + statusCode);
        
        // Save the JSON string to preferences
        MainActivity.getPrefs(task.activity).putString("splash1_json", response).apply();
        task.activity.loadSplashData();
        MainActivity.showSplashData(task.activity);
        // The dialog is dismissed last, after the data is shown; onFailure dismisses it too, so it
        // closes on either outcome.
        task.dialog.dismiss();
    }

    /**
     * Called if the download fails
     * 
     * @param status The status code
     * @param message The error message
     */
    @Override
    public void onFailure(int status, String message) {
        // Only the dialog is closed; the loaded flag and the stored JSON stay as they were.
        task.dialog.dismiss();
    }
}
