package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.api.NativeAdApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/**
 * Stand-in for the Facebook Audience Network native ad (ads are not rebuilt here): hands each call
 * to the API that the SDK's loader makes for it.
 */
public class NativeAd implements Ad {
    private final NativeAdApi api;

    public NativeAd(Context context, String placementId) {
        api = DynamicLoaderFactory.makeLoader(context).createNativeAdApi(this, placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return api.buildLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        api.loadAd(config);
    }

    public String getAdvertiserName() {
        return api.getAdvertiserName();
    }

    public String getAdCallToAction() {
        return api.getAdCallToAction();
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        NativeLoadAdConfig build();
    }

    public interface NativeLoadAdConfig {
    }
}
