/*
 * Shows a native ad when it arrives, but only while MainActivity reports being online. It hides
 * the placeholder, inflates the ad_lay_simple layout as a UnifiedNativeAdView, lets MainActivity
 * fill it from the ad, and puts it in the ad container. When offline, the ad is dropped and the
 * placeholder stays visible.
 */
package app.ui.handlers;

import android.view.View;

import app.nativeads.NativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melbera.valentinephotoeditor.R;
import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Handle native ad loading and display */
public class MainNativeAdLoadedListener implements NativeAd.NativeAdLoadListener {

    public final MainActivity activity;

    public MainNativeAdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The online check runs when the ad arrives, not when the ad was requested.
        if (activity.isOnline()) {
            // Hide placeholder and show ad container
            MainActivity.getAdPlaceholder(activity).setVisibility(View.GONE);
            MainActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
            
            // Inflate native ad layout
            UnifiedNativeAdView adView =
                    (UnifiedNativeAdView)
                            activity.getLayoutInflater().inflate(R.layout.ad_lay_simple, null);
            
            // Populate ad view with ad data
            MainActivity.populateNativeAd(activity, nativeAd, adView);
            
            // Clearing the container first means each later load replaces the previous ad view
            // instead of stacking beside it.
            MainActivity.getAdContainer(activity).removeAllViews();
            MainActivity.getAdContainer(activity).addView(adView);
        }
    }
}
