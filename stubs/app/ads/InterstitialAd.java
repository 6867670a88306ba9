package app.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen interstitial (ads are not rebuilt here): it loads at once,
 * and show() opens and closes it at once, telling the listener each step.
 */
public class InterstitialAd {
    public AdLoadListener listener = new AdLoadListener() {};
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdLoadListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
