/*
 * Facebook native ad listener for ShareActivity. Error, media, click and impression events are
 * only logged. A load event inflates the ad, but only if it is the same object the activity
 * currently holds.
 */
package app.ui.handlers;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.melbera.valentinephotoeditor.Splash.Activity.ShareActivity;

/** Listener for Facebook Native Ad events in ShareActivity */
public class ShareNativeAdListener implements NativeAdListener {

    public final ShareActivity activity;

    public ShareNativeAdListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("", "Fail" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The event is ignored when the activity holds no ad or the loaded ad is a different
        // instance, so a callback for any other ad object never inflates a view.
        if (ShareActivity.getNativeAd(activity) == null
                || ShareActivity.getNativeAd(activity) != ad) {
            return;
        }
        
        // Inflate the view for the loaded ad
        ShareActivity.inflateAd(activity, ShareActivity.getNativeAd(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("", "Native ad impression logged!");
    }
}
