/*
 * Runnable that requests the exit-screen data through ApiRequest.execute, at a path made of
 * "exit_8/" plus ApiConfig.endpointSuffix. The reply goes to an ExitRequestCallback, which reaches
 * the activity through this task.
 */
package app.ui.handlers;

import config.ApiConfig;
import app.network.ApiRequest;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/** Requests the exit screen data from the server */
public class ExitRequestTask implements Runnable {

    public final BackActivity activity;

    public ExitRequestTask(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void run() {
        ApiRequest.execute(
                "",
                "exit_8/" + ApiConfig.endpointSuffix,
                false,
                new ExitRequestCallback(this));
    }
}
