package com.facebook.ads;

/** Stand-in for the Facebook Audience Network native ad listener (ads are not rebuilt here). */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
