package com.facebook.ads.internal.util.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the Facebook Audience Network's activity lifecycle listener (ads are not rebuilt here). */
public class ANActivityLifecycleCallbacksListener implements Application.ActivityLifecycleCallbacks {
    private static boolean sRegistered;

    /** Registers the listener with the application, once. */
    public static synchronized void registerActivityCallbacks(Context context) {
        if (!sRegistered) {
            sRegistered = true;
            ((Application) context.getApplicationContext())
                    .registerActivityLifecycleCallbacks(new ANActivityLifecycleCallbacksListener());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
