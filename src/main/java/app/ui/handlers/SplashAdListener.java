/*
 * Ad listener for SplashActivity. A failed load is only logged with its error code, and closing
 * the ad passes control to SplashActivity.handleAdClosed. Opened and loaded events are ignored.
 */
package app.ui.handlers;

import android.util.Log;

import app.ads.AdLoadListener;

import com.melbera.valentinephotoeditor.Splash.Activity.SplashActivity;

/** Handle ad events for splash screen */
public class SplashAdListener extends AdLoadListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        SplashActivity.handleAdClosed(activity);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
