package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Open store when an app is selected from store grid */
public class MainStoreItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public MainStoreItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Get selected item URL from the stored list
        Uri web = Uri.parse(MainActivity.storeLinks.get(position));
        // The position indexes MainActivity.storeLinks directly, so the list must match the grid's
        // items one for one and in order.
        Intent app_store_intent = new Intent(Intent.ACTION_VIEW, web);
        // When no app handles the link, the ActivityNotFoundException is shown as a toast.
        try {
            // Open the link
            activity.startActivity(app_store_intent);
        } catch (ActivityNotFoundException ex) {
            // Handle case where no app can open the link
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
