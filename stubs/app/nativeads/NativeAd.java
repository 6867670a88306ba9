package app.nativeads;

import android.content.Context;

import app.ads.AdLoadListener;

/**
 * Stand-in for the ad SDK's native ad (ads are not rebuilt here): a plain ad with a headline and a
 * call to action, handed over by its Loader.
 */
public class NativeAd {
    public final String headline;
    public final String callToAction;

    public NativeAd(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface NativeAdLoadListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** Hands one plain ad to the load listener; the failure listener is never called. */
    public static class Loader {
        public final NativeAdLoadListener loadListener;

        public Loader(Context context, NativeAdLoadListener loadListener, AdLoadListener failureListener) {
            this.loadListener = loadListener;
        }

        public void loadAd() {
            loadListener.onNativeAdLoaded(new NativeAd("Sample ad", "Open"));
        }
    }
}
