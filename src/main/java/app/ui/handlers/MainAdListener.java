/*
 * Ad listener for MainActivity. A failed load is only logged with its error code, and closing the
 * ad hands control to MainActivity.handleAdClosed. Opened and loaded events do nothing.
 */
package app.ui.handlers;

import android.util.Log;

import app.ads.AdLoadListener;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

public class MainAdListener extends AdLoadListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        // This is the only event that moves the activity forward.
        MainActivity.handleAdClosed(activity);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
