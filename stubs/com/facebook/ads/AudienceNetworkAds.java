package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/** Stand-in for the Facebook Audience Network SDK's entry point (ads are not rebuilt here). */
public class AudienceNetworkAds {

    /** Starts the SDK's initialization; the listener hears its result on the main thread. */
    public static void initialize(Context context, InitListener listener) {
        DynamicLoaderFactory.initialize(context, null, listener, false);
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;
        private final String message;

        public InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
