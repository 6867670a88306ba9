package com.facebook.ads.internal.api;

import com.facebook.ads.NativeAd;

/** Stand-in for the Facebook Audience Network's internal native ad API, which its loader makes. */
public interface NativeAdApi {
    NativeAd.NativeAdLoadConfigBuilder buildLoadAdConfig();

    void loadAd(NativeAd.NativeLoadAdConfig config);

    String getAdvertiserName();

    String getAdCallToAction();
}
