/*
 * Loads an interstitial at once, tries to show it after 1.5 seconds and runs SplashNavigateTask
 * after 3 seconds. Both delays go through one main-thread Handler, so a single call to
 * onMainStarted cancels whatever is still pending.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.ads.InterstitialAd;
import app.ui.handlers.SplashAdListener;
import app.ui.handlers.SplashNavigateTask;

import com.melbera.valentinephotoeditor.R;

/**
 * The launcher: shows the interstitial once it is loaded and opens MainActivity when it closes,
 * or after a short wait when none shows.
 */
public class SplashActivity extends Activity {

    public final Handler handler = new Handler();
    public InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new SplashAdListener(this));
        interstitial.loadAd();
        handler.postDelayed(this::showAd, 1500);
        handler.postDelayed(new SplashNavigateTask(this), 3000);
    }

    public void showAd() {
        // An ad that finishes loading after the 1.5-second check is never shown by this method.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public static void handleAdClosed(SplashActivity activity) {
        // Runs synchronously, and the 3-second post stays queued unless onMainStarted removes it.
        new SplashNavigateTask(activity).run();
    }

    /** Cancels the pending wait so that MainActivity opens once. */
    public static void onMainStarted(SplashActivity activity) {
        activity.handler.removeCallbacksAndMessages(null);
    }
}
