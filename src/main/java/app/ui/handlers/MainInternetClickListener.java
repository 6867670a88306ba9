package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Load the online content when the device is connected */
public class MainInternetClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainInternetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Connectivity is checked on every click, so the user can retry after reconnecting; clicks
     * while offline only show a toast.
     */
    @Override
    public void onClick(View v) {
        // Load data if network is available
        if (activity.isOnline()) {
            MainActivity.loadData(activity);
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
