package app.ui.handlers;

import app.network.ApiRequest;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/**
 * Callback that processes the API response for the exit screen
 * Stores the result in the activity's preferences and passes it
 * on to the activity
 */
public class ExitRequestCallback implements ApiRequest.ApiCallback {

    // Reference to the parent runner
    public final ExitRequestTask runner;

    public ExitRequestCallback(ExitRequestTask task) {
        this.runner = task;
    }

    /**
     * The response is stored under "exit_json" before loadExitData and showExitData run, and the
     * loaded flag is set even for an empty body.
     */
    @Override
    public void onSuccess(int code, String body) {
        // Mark the data as loaded
        BackActivity.setDataLoaded(runner.activity, true);
        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        // Store the API response in the preferences
        BackActivity.getPrefs(runner.activity).putString("exit_json", body).apply();
        runner.activity.loadExitData();
        BackActivity.showExitData(runner.activity);
    }

    /**
     * Failures leave the loaded flag and the stored "exit_json" value unchanged.
     */
    @Override
    public void onFailure(int code, String message) {
        // Not used
    }
}
