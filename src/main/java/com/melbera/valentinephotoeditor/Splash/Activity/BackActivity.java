/*
 * Fills a grid from three parallel lists read from the "apps" preferences under exit_json, whose
 * indexes match the grid positions. A first Back press only sets isBusy and posts
 * ResetBusyFlagTask on the main-thread handler; a press while isBusy is set opens ThankYouActivity
 * and finishes this screen.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import app.adapter.PhotoGridAdapter;
import app.ui.handlers.BackExitClickListener;
import app.ui.handlers.BackStoreItemClickListener;
import app.ui.handlers.BackToMainClickListener;
import app.ui.handlers.ExitRequestTask;
import app.ui.handlers.ResetBusyFlagTask;
import app.ui.handlers.SetAdapterTask;

import com.melbera.valentinephotoeditor.R;

import java.util.ArrayList;
import java.util.List;

/** The exit screen: other apps, Exit, and No back to the home screen. */
public class BackActivity extends Activity {
    /** Store links of the apps in appsGrid, in its order. */
    public static List<String> storeLinks = new ArrayList<>();

    public final Handler handler = new Handler();
    public List<String> appNames = new ArrayList<>();
    public List<String> appIcons = new ArrayList<>();
    public GridView appsGrid;
    public boolean isBusy;
    public boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        appsGrid = findViewById(R.id.appsGrid);
        appsGrid.setOnItemClickListener(new BackStoreItemClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new BackExitClickListener(this));
        findViewById(R.id.no).setOnClickListener(new BackToMainClickListener(this));
        // run() is called directly, so the task runs synchronously on the UI thread inside
        // onCreate.
        new ExitRequestTask(this).run();
    }

    public static SharedPreferences.Editor getPrefs(Activity activity) {
        return MainActivity.getPrefs(activity);
    }

    public static void setDataLoaded(BackActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
    }

    /**
     * Fresh lists are made each time, so an adapter built earlier keeps the old ones; stored text
     * that is not a JSON array leaves all three lists empty.
     */
    public void loadExitData() {
        appNames = new ArrayList<>();
        appIcons = new ArrayList<>();
        // storeLinks is static, so this replaces the list for every instance; it is a separate
        // field from MainActivity.storeLinks.
        storeLinks = new ArrayList<>();
        MainActivity.readApps(getSharedPreferences("apps", MODE_PRIVATE).getString("exit_json", ""), appNames, appIcons, storeLinks);
    }

    public static void showExitData(BackActivity activity) {
        // The adapter holds the current appNames and appIcons by reference, so this must run after
        // loadExitData; runOnUiThread lets it be called from a worker thread.
        activity.runOnUiThread(new SetAdapterTask(activity, new PhotoGridAdapter(activity, activity.appNames, activity.appIcons)));
    }

    /** Back twice within two seconds opens the thank-you screen. */
    @Override
    public void onBackPressed() {
        if (isBusy) {
            startActivity(new Intent(this, ThankYouActivity.class));
            finish();
        } else {
            isBusy = true;
            handler.postDelayed(new ResetBusyFlagTask(this), 2000);
        }
    }
}
