/*
 * Runnable that makes MainActivity's apps panel visible and then attaches the given
 * PhotoGridAdapter to its apps grid.
 */
package app.ui.handlers;

import android.view.View;

import app.adapter.PhotoGridAdapter;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Show the apps panel and attach the adapter to its grid */
public class ShowAdapterTask implements Runnable {

    public final MainActivity activity;
    public final PhotoGridAdapter adapter;

    public ShowAdapterTask(MainActivity mainActivity, PhotoGridAdapter photoGridAdapter) {
        this.activity = mainActivity;
        this.adapter = photoGridAdapter;
    }

    @Override
    public void run() {
        activity.appsPanel.setVisibility(View.VISIBLE);
        // The adapter is set after the panel is shown, and the grid fills from this adapter.
        activity.appsGrid.setAdapter(this.adapter);
    }
}
