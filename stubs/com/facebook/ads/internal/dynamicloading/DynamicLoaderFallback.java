package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.internal.api.NativeAdApi;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdProxyHandler;

/**
 * Stand-in for the Facebook Audience Network's fallback loader (ads are not rebuilt here): a proxy
 * whose handler is app.ads.AdProxyHandler, so that each ad load ends in its listener's onError.
 */
public class DynamicLoaderFallback {
    public static final Map<Object, AdListener> sApiProxyToAdListenersMap = new HashMap<>();

    public static boolean equalsMethods(Method method, Method other) {
        return method != null && method.equals(other);
    }

    /** Posts onError to the listener recorded for the proxy; says whether there was one. */
    public static boolean reportError(Object proxy, Map<Object, Ad> adsByProxy) {
        final AdListener listener = sApiProxyToAdListenersMap.get(proxy);
        if (listener == null) {
            return false;
        }
        final Ad ad = adsByProxy.get(proxy);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(ad, new AdError("No ad: Audience Network runs in fallback mode")));
        return true;
    }

    public static DynamicLoader makeFallbackLoader() {
        try {
            Method createNativeAdApi = DynamicLoader.class.getMethod("createNativeAdApi", NativeAd.class, String.class);
            Method buildLoadAdConfig = NativeAdApi.class.getMethod("buildLoadAdConfig");
            Method loadAd = NativeAdApi.class.getMethod("loadAd", NativeAd.NativeLoadAdConfig.class);
            Method withAdListener = NativeAd.NativeAdLoadConfigBuilder.class.getMethod("withAdListener", NativeAdListener.class);
            AdProxyHandler handler = new AdProxyHandler(Collections.emptyList(), Collections.emptyList(),
                    new HashMap<>(), Collections.singletonList(loadAd), null, new HashMap<>(),
                    Collections.singletonList(withAdListener), Arrays.asList(createNativeAdApi, buildLoadAdConfig),
                    Collections.singletonList(createNativeAdApi), null, null);
            return (DynamicLoader) Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(),
                    new Class[]{DynamicLoader.class}, handler);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
