/*
 * Owns one interstitial that is loaded on construction and reloaded after each close. showAd
 * stores the caller's listener first so the close handler can reach it, then either shows the ad
 * or calls the listener at once.
 */
package app.ads;

import android.content.Context;

/** Shows an interstitial between screens; the listener hears when it is closed, or at once when none is loaded. */
public class AdController {

    public final InterstitialAd interstitial;
    public AdClosedListener closedListener;

    public AdController(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdListener(new AdLoadListener() {
            @Override
            public void onAdClosed() {
                interstitial.loadAd();
                closedListener.onClosed();
            }
        });
        interstitial.loadAd();
    }

    public void showAd(AdClosedListener listener) {
        closedListener = listener;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // Called synchronously here, before showAd returns.
            listener.onClosed();
        }
    }

    public abstract static class AdClosedListener {
        public abstract void onClosed();
    }
}
