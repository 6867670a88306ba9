package app.ui.handlers;

import app.adapter.PhotoGridAdapter;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/**
 * Sets the adapter on the activity's app grid
 */
public class SetAdapterTask implements Runnable {

    // Parent activity for UI access
    public final BackActivity activity;
    // Adapter to display
    public final PhotoGridAdapter adapter;

    /**
     * Constructor for SetAdapterTask
     * 
     * @param backActivity The BackActivity
     * @param adapter The PhotoGridAdapter to display
     */
    public SetAdapterTask(BackActivity backActivity, PhotoGridAdapter adapter) {
        this.activity = backActivity;
        this.adapter = adapter;
    }

    /**
     * setAdapter changes a view, so this must run on the UI thread, and it replaces any adapter
     * already attached to appsGrid.
     */
    @Override
    public void run() {
        // Attach the adapter to the grid
        activity.appsGrid.setAdapter(this.adapter);
    }
}
