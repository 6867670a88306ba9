package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.api.NativeAdApi;

/** Stand-in for the Facebook Audience Network's loader interface, which makes the ads' APIs. */
public interface DynamicLoader {
    NativeAdApi createNativeAdApi(NativeAd nativeAd, String placementId);
}
