package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melbera.valentinephotoeditor.Splash.Activity.BackActivity;

/**
 * Listener for store item clicks in the BackActivity
 * 
 * Opens the link stored for the clicked item.
 */
public class BackStoreItemClickListener implements AdapterView.OnItemClickListener {

    public final BackActivity activity;

    /**
     * Constructor for BackStoreItemClickListener
     * 
     * @param backActivity The parent BackActivity
     */
    public BackStoreItemClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    /**
     * Called when a store item is clicked
     * Opens the item's link
     * 
     * @param adapterView The adapter view containing the clicked item
     * @param view The view that was clicked
     * @param position The position of the clicked item
     * @param id The row id of the clicked item
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Get the link of the selected app from the list
        Uri web = Uri.parse(BackActivity.storeLinks.get(position));
        // The position indexes BackActivity.storeLinks directly, so the list must hold one link
        // per grid item in the same order.
        Intent app_store_intent = new Intent(Intent.ACTION_VIEW, web);
        // ActivityNotFoundException is thrown when no installed app handles the link, and it is
        // turned into a toast instead of a crash.
        try {
            // Open the app's link
            activity.startActivity(app_store_intent);
        } catch (ActivityNotFoundException ex) {
            // Show message if no app can open the link
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
