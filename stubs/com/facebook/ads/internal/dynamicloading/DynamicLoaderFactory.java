package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdsInitializer;

/**
 * Stand-in for the Facebook Audience Network's loader factory (ads are not rebuilt here). The SDK's
 * dynamic part is not in this build, so loading it fails and the fallback loader takes its place.
 */
public class DynamicLoaderFactory {
    public static final AtomicBoolean sInitializing = new AtomicBoolean();
    private static volatile boolean sFallbackMode;

    /** Runs app.ads.AdsInitializer on a worker thread, unless an initialization is running. */
    public static void initialize(Context context, MultithreadedBundleWrapper bundleWrapper,
                                  AudienceNetworkAds.InitListener initListener, boolean allowFallback) {
        if (sInitializing.compareAndSet(false, true)) {
            new Thread(new AdsInitializer(context, allowFallback, bundleWrapper, initListener)).start();
        }
    }

    /** Loads the SDK's dynamic part, which is not here. */
    public static DynamicLoader doMakeLoader(Context context, boolean useBundledDex) {
        throw new IllegalStateException("The Audience Network dynamic part is not in this build");
    }

    public static DynamicLoader makeLoader(Context context) {
        return sFallbackMode ? DynamicLoaderFallback.makeFallbackLoader() : doMakeLoader(context, true);
    }

    public static String createErrorMessage(Throwable throwable) {
        return "Audience Network could not be loaded: " + throwable.getMessage();
    }

    public static void setFallbackMode(boolean fallbackMode) {
        sFallbackMode = fallbackMode;
    }

    /** Tells the listener on the main thread whether a loader was made. */
    public static void doCallInitialize(Context context, DynamicLoader dynamicLoader, Throwable error,
                                        boolean allowFallback, MultithreadedBundleWrapper bundleWrapper,
                                        final AudienceNetworkAds.InitListener initListener) {
        if (initListener == null) {
            return;
        }
        final AudienceNetworkAds.InitResult result = dynamicLoader == null
                ? new AudienceNetworkAds.InitResult(false, error.getMessage())
                : new AudienceNetworkAds.InitResult(true, "Initialized");
        new Handler(Looper.getMainLooper()).post(() -> initListener.onInitialized(result));
    }
}
