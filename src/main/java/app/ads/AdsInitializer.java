/*
 * Initialises the ad SDK off the caller's thread. It registers activity callbacks, builds a
 * DynamicLoader under a class-wide lock with retries, then passes either the loader or the last
 * error to DynamicLoaderFactory.doCallInitialize and finally clears the sInitializing flag.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class AdsInitializer implements Runnable {
  public final Context context;
  public final boolean allowFallback;
  public final AudienceNetworkAds.InitListener initListener;
  public final MultithreadedBundleWrapper bundleWrapper;

  @SuppressLint("CatchGeneralException")
  @Override
  public void run() {
    ANActivityLifecycleCallbacksListener.registerActivityCallbacks(context);
    Throwable errorFailedToLoadAnAD = null;
    DynamicLoader dynamicLoader = null;
    // Holding the DynamicLoaderFactory class lock means only one thread builds a loader at a time.
    synchronized (DynamicLoaderFactory.class) {
      // Up to three attempts, pausing between failed ones.
      for (int currentAttempt = 0; currentAttempt < 3; ++currentAttempt) {
        try {
          dynamicLoader = DynamicLoaderFactory.doMakeLoader(context, false);
          break;
        } catch (Throwable ex) {
          // 3 - 1 = 2, so attempts 0 and 1 sleep 200 ms after failing, and a failing attempt 2
          // keeps its error. That makes at most 400 ms of sleeping.
          if (currentAttempt == (3 - 1)) {
            errorFailedToLoadAnAD = ex;
            if (!allowFallback) {
              DexLoadErrorReporter.reportDexLoadingIssue(context, DynamicLoaderFactory.createErrorMessage(ex),
                                     0.1);
              DynamicLoaderFactory.setFallbackMode(true);
            }
          } else {
            SystemClock.sleep(200L);
          }
        }
      }
    }
    // dynamicLoader is still null here if all three attempts failed; errorFailedToLoadAnAD then
    // holds the last failure.
    DynamicLoaderFactory.doCallInitialize(context, dynamicLoader, errorFailedToLoadAnAD,
                                          allowFallback, this.bundleWrapper, this.initListener);
    // Cleared only after doCallInitialize returns.
    DynamicLoaderFactory.sInitializing.set(false);
  }

  public AdsInitializer(Context context,
                        boolean allowFallback,
                        MultithreadedBundleWrapper multithreadedBundleWrapper,
                        AudienceNetworkAds.InitListener initListener) {
    this.context = context;
    this.allowFallback = allowFallback;
    this.bundleWrapper = multithreadedBundleWrapper;
    this.initListener = initListener;
  }
}
