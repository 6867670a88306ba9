/*
 * Tests the home screen MainActivity. It covers picking a photo behind the storage permission, the
 * other-apps grid fetched from the local server and cached for offline use, the native ad and its
 * offline placeholder, and the double back press that opens BackActivity. home builds a fresh
 * resumed screen, and goOffline removes the active network so that screens built afterwards see no
 * connection.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbera.valentinephotoeditor.FirstMainActivity;
import com.melbera.valentinephotoeditor.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void goOffline() {
        shadowOf((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithStoragePermissionPicksAPhotoScaledToTheScreenAndToastsWhenDenied() throws Exception {
        File photo = new File(getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The PNG is 200 by 100, twice as wide as it is tall, so the scaled bitmap keeps that
            // ratio: a screen 320 pixels wide gives 320 by 160.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity home = home();
        // Granted before the tap, so the tap goes straight to the photo picker instead of a
        // permission request.
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.start).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the file's URI to the activity as the picker's answer.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int width = home.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, MainActivity.sourceBitmap.getWidth());
        assertEquals(width / 2, MainActivity.sourceBitmap.getHeight());
        assertEquals(FirstMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        shadowOf(getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.start).performClick();
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);
        // Robolectric never answers a permission request, so the test delivers the denial itself
        // by calling the callback with the expected request code and -1, which is
        // PackageManager.PERMISSION_DENIED.
        home.onRequestPermissionsResult(3, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppsListLoadsWithIconsOpensStoreLinksAndIsCached() throws Exception {
        HttpServer server = LoopbackServer.start();
        MainActivity home = home();
        LoopbackServer.await(() -> home.appsGrid.getAdapter() != null && home.appsGrid.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, home.appsPanel.getVisibility());
        View item = home.appsGrid.getAdapter().getView(0, null, home.appsGrid);
        assertEquals("Love Frames", ((TextView) item.findViewById(R.id.itemName)).getText().toString());
        // The icon arrives after the name, so a second wait polls until the image view has a
        // drawable.
        LoopbackServer.await(() -> ((ImageView) item.findViewById(R.id.itemImage)).getDrawable() != null);
        // With checkActivities on, no installed activity handles the store intent, so the toast
        // below must follow the click.
        shadowOf(getApplication()).checkActivities(true);
        home.appsGrid.performItemClick(item, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // With the server stopped and no network, the new screen can get item 2 only from what the
        // first screen cached.
        server.stop(0);
        goOffline();
        MainActivity offline = home();
        assertEquals("Photo Collage", offline.appsGrid.getAdapter().getItem(2));
        offline.findViewById(R.id.internet).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNativeAdReplacesThePlaceholderWhenOnline() {
        MainActivity home = home();
        assertEquals(View.GONE, MainActivity.getAdPlaceholder(home).getVisibility());
        TextView headline = MainActivity.getAdContainer(home).getChildAt(0).findViewById(R.id.adHeadline);
        assertEquals("Sample ad", headline.getText().toString());

        goOffline();
        // A screen created after going offline shows the placeholder instead of an ad.
        assertEquals(View.VISIBLE, MainActivity.getAdPlaceholder(home()).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensTheExitScreen() {
        MainActivity home = home();
        home.onBackPressed();
        // Three seconds of looper time separate the first two presses, so the second press counts
        // as a first press again and starts nothing; the third press follows at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
