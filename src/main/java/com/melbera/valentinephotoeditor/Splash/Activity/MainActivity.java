/*
 * Runs the home screen. A cached app list from the "apps" preferences is shown at once, and a
 * download starts when the device is online. A gallery photo is scaled to the screen into the
 * static sourceBitmap before FirstMainActivity opens. Two separate interstitials serve the photo
 * pick and the Back exit. The parallel lists appNames, appIcons and storeLinks share indexes with
 * the grid positions, and the static helpers take the activity explicitly to read or set its
 * fields and views.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.PhotoGridAdapter;
import app.ads.AdController;
import app.ads.InterstitialAd;
import app.nativeads.NativeAd;
import app.ui.handlers.MainAdListener;
import app.ui.handlers.MainEmptyAdCallback;
import app.ui.handlers.MainEmptyAdListener;
import app.ui.handlers.MainInternetClickListener;
import app.ui.handlers.MainMyCreationClickListener;
import app.ui.handlers.MainNativeAdLoadedListener;
import app.ui.handlers.MainStoragePermissionClickListener;
import app.ui.handlers.MainStoreItemClickListener;
import app.ui.handlers.ResetMainBusyTask;
import app.ui.handlers.ShowAdapterTask;
import app.ui.handlers.SplashDownloadTask;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melbera.valentinephotoeditor.FirstMainActivity;
import com.melbera.valentinephotoeditor.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The home screen: start the editor with a picked photo, my creations, other apps and ads. */
public class MainActivity extends Activity {
    /** The photo picked for the editor. */
    public static Bitmap sourceBitmap;
    /** Store links of the apps in appsGrid, in its order. */
    public static List<String> storeLinks = new ArrayList<>();
    /**
     * The request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int PICK_PHOTO = 1;

    public final Handler handler = new Handler();
    public List<String> appNames = new ArrayList<>();
    public List<String> appIcons = new ArrayList<>();
    public View appsPanel;
    public GridView appsGrid;
    public boolean isBusy;
    public boolean dataLoaded;
    /**
     * Separate from the interstitial inside adController: this one serves the photo pick and is
     * reloaded in handleAdClosed, while adController's is shown on Back.
     */
    public InterstitialAd interstitial;
    public AdController adController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appsPanel = findViewById(R.id.appsPanel);
        appsGrid = findViewById(R.id.appsGrid);
        appsGrid.setOnItemClickListener(new MainStoreItemClickListener(this));
        findViewById(R.id.start).setOnClickListener(new MainStoragePermissionClickListener(this));
        findViewById(R.id.myCreations).setOnClickListener(new MainMyCreationClickListener(this));
        findViewById(R.id.internet).setOnClickListener(new MainInternetClickListener(this));
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new MainAdListener(this));
        interstitial.loadAd();
        adController = new AdController(this);
        new NativeAd.Loader(this, new MainNativeAdLoadedListener(this), new MainEmptyAdListener(this)).loadAd();
        // The cached list is shown before any download, so a first launch without splash1_json
        // starts with no adapter on the grid.
        if (getSharedPreferences("apps", MODE_PRIVATE).contains("splash1_json")) {
            loadSplashData();
            showSplashData(this);
        }
        if (isOnline()) {
            loadData(this);
        }
    }

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static SharedPreferences.Editor getPrefs(Activity activity) {
        // Returns a new editor on each call; changes reach the file only after the caller applies
        // or commits it.
        return activity.getSharedPreferences("apps", MODE_PRIVATE).edit();
    }

    public static void setDataLoaded(MainActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
    }

    /** Downloads the other apps with a progress dialog. */
    public static void loadData(MainActivity activity) {
        // The progress dialog is shown before the task runs, and run() executes on the calling
        // thread instead of starting a new one.
        new SplashDownloadTask(activity, ProgressDialog.show(activity, null, "Loading apps...")).run();
    }

    public void loadSplashData() {
        appNames = new ArrayList<>();
        appIcons = new ArrayList<>();
        // storeLinks is static, so this replaces it for every instance; adapters built earlier
        // keep the old name and icon lists.
        storeLinks = new ArrayList<>();
        readApps(getSharedPreferences("apps", MODE_PRIVATE).getString("splash1_json", ""), appNames, appIcons, storeLinks);
    }

    /** Adds each app of the server's JSON list [{"name", "icon", "link"}]; a body that is no list adds none. */
    public static void readApps(String json, List<String> names, List<String> icons, List<String> links) {
        // optString never throws for a missing key, so each app adds one entry to each list and
        // the indexes stay aligned. An element that is not an object throws before any of its
        // fields are added, and the apps before it stay.
        try {
            JSONArray apps = new JSONArray(json);
            for (int i = 0; i < apps.length(); i++) {
                names.add(apps.getJSONObject(i).optString("name"));
                icons.add(apps.getJSONObject(i).optString("icon"));
                links.add(apps.getJSONObject(i).optString("link"));
            }
        } catch (JSONException e) {
            Log.e("MainActivity", "No apps list: " + json);
        }
    }

    public static void showSplashData(MainActivity activity) {
        // Wraps the current appNames and appIcons by reference, so loadSplashData must run first;
        // runOnUiThread lets this be called from a worker thread.
        activity.runOnUiThread(new ShowAdapterTask(activity, new PhotoGridAdapter(activity, activity.appNames, activity.appIcons)));
    }

    public static View getAdPlaceholder(MainActivity activity) {
        return activity.findViewById(R.id.adPlaceholder);
    }

    public static ViewGroup getAdContainer(MainActivity activity) {
        return activity.findViewById(R.id.adContainer);
    }

    public static void populateNativeAd(MainActivity activity, NativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.adHeadline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.adCallToAction)).setText(nativeAd.getCallToAction());
    }

    /** Asks the gallery for a photo. */
    public static void proceedWithStorage(MainActivity activity) {
        // ACTION_PICK over external images; the chosen item's content Uri comes back in
        // onActivityResult under PICK_PHOTO.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 3 is handled; an empty grantResults, as when the request is
        // interrupted, counts as denied.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedWithStorage(this);
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The picked photo, scaled to fit the screen, becomes sourceBitmap; the editor opens after the interstitial. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent ends here without any
        // message.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = null;
        // try-with-resources closes the stream; decodeStream returns null for data it cannot
        // decode, and that null leads to the toast below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("MainActivity", "Cannot read " + data.getData(), e);
        }
        if (photo == null) {
            Toast.makeText(this, "Cannot open this photo", Toast.LENGTH_SHORT).show();
            return;
        }
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // The smaller ratio fits the whole photo on screen and keeps its shape. A 4000 by 3000
        // photo on a 1080 by 1920 screen gives min(0.27, 0.64) = 0.27 and 1080 by 810, while a 500
        // by 500 photo is enlarged by 2.16 to 1080 by 1080.
        float scale = Math.min((float) screen.widthPixels / photo.getWidth(), (float) screen.heightPixels / photo.getHeight());
        sourceBitmap = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale), Math.round(photo.getHeight() * scale), true);
        // When an ad is loaded, this method does not open the editor itself.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            handleAdClosed(this);
        }
    }

    /** The interstitial after a pick has closed, or none was loaded: the editor opens. */
    public static void handleAdClosed(MainActivity activity) {
        // Reloads so the next pick can show an ad; the home screen is not finished, so Back from
        // the editor returns here.
        activity.interstitial.loadAd();
        activity.startActivity(new Intent(activity, FirstMainActivity.class));
    }

    /** Back twice within two seconds opens the exit screen, with an interstitial. */
    @Override
    public void onBackPressed() {
        if (isBusy) {
            // BackActivity starts right after showAd returns, without waiting for the ad to close,
            // and finish() removes the home screen from the back stack.
            adController.showAd(new MainEmptyAdCallback(this));
            startActivity(new Intent(this, BackActivity.class));
            finish();
        } else {
            isBusy = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new ResetMainBusyTask(this), 2000);
        }
    }
}
