/*
 * Tests the share screen ShareActivity. It shows ApiConfig.resultBitmap, shares the file at
 * ApiConfig.savedPath, and logs a failed ad load after the failed ads initialization; its
 * ShareNativeAdListener reacts only to the activity's own native ad. start builds the screen and
 * uses waitFor, a bounded poll of the main looper, to wait until the native ad exists. indexOfLog
 * locates log entries so the tests can check the order in which they were logged.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.melbera.valentinephotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.handlers.ShareNativeAdListener;
import config.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of running queued main-looper tasks and sleeping 20 ms, about 5 s,
        // before the assertion fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the share screen and waits until the ads are initialized and its ad is made. */
    private static ShareActivity start() throws InterruptedException {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        waitFor(() -> ShareActivity.getNativeAd(activity) != null);
        return activity;
    }

    /**
     * Returns the index of the first log entry of that priority whose message starts with prefix,
     * or -1; comparing two indexes shows which entry was logged first.
     */
    private static int indexOfLog(int type, String prefix) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).type == type && logs.get(i).msg.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsTheSavedPictureAndSendsItsFile() throws Exception {
        File saved = File.createTempFile("saved", ".jpg");
        ApiConfig.resultBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // The file holds a JPEG of the bitmap, matching the image/jpeg type the share intent
            // is expected to carry.
            ApiConfig.resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ApiConfig.savedPath = saved.getAbsolutePath();
        ShareActivity activity = start();

        ImageView image = activity.findViewById(R.id.shareImage);
        assertSame(ApiConfig.resultBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        activity.findViewById(R.id.shareButton).performClick();
        // The started intent is a chooser, and the ACTION_SEND intent it offers sits in its
        // EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theAdLoadEndsInOnErrorAfterTheFailedInitialization() throws Exception {
        start();
        waitFor(() -> indexOfLog(Log.ERROR, "Fail") >= 0);
        // Exactly one entry is logged under the AudienceNetwork tag.
        assertEquals(1, ShadowLog.getLogsForTag("AudienceNetwork").size());
        int initFailure = indexOfLog(Log.ERROR, "Ads not initialized");
        // The initialization error must exist and come before the load error; a -1 from indexOfLog
        // fails the first half of the check.
        assertTrue(initFailure >= 0 && initFailure < indexOfLog(Log.ERROR, "Fail"));
    }

    @Test
    public void onAdLoadedInflatesOnlyTheActivitysOwnAd() throws Exception {
        ShareActivity activity = start();
        ShareNativeAdListener listener = new ShareNativeAdListener(activity);

        // An ad that is not the activity's own must leave the container hidden.
        listener.onAdLoaded(new Ad() {
        });
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        listener.onAdLoaded(ShareActivity.getNativeAd(activity));
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
    }
}
