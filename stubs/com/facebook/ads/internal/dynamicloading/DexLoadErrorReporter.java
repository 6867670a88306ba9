package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook Audience Network's load error reporter: logs the error. */
public class DexLoadErrorReporter {

    public static void reportDexLoadingIssue(Context context, String message, double samplingRate) {
        Log.e("AudienceNetwork", message);
    }
}
