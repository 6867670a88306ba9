package app.ads;

/** Stand-in for the ad SDK's ad listener (ads are not rebuilt here): empty callbacks to override. */
public abstract class AdLoadListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
