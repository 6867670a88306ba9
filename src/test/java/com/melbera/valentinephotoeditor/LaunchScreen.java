/*
 * Drives the app under Robolectric from its launcher activity to the screen where it comes to
 * rest, then draws that screen to target/screen.png. launch starts the local other-apps server and
 * then loops. Each round it runs the main looper, grants any pending permission request, taps the
 * home screen's start button once if an image path was given, answers a photo-pick request with
 * that image, and builds each explicitly started activity with start. The loop ends on the first
 * round that finds no permission to grant, no tap to make and no started activity.
 */
package com.melbera.valentinephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.LoopbackServer;
import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The start, not a test (`mvn test` skips it): see README. mvn -q test -Dtest=LaunchScreen [-Dimage=photo.jpg] */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        HttpServer server = LoopbackServer.start();
        Application app = RuntimeEnvironment.getApplication();
        String image = System.getProperty("image");
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        boolean tapped = false;
        while (true) {
            for (int i = 0; i < 100; i++) {
                // Each round advances the main looper by 100 steps of 50 ms, 5 s of looper time in
                // all, and sleeps 20 ms per step so that background threads such as the server
                // fetch can post their results.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            Intent next = shadowOf(app).getNextStartedActivity();
            // The last request stays reported after it has been answered, so the grant check is
            // what stops this branch from running again once the permission is held.
            if (asked != null && activity.checkSelfPermission(asked.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // a new int[] holds PERMISSION_GRANTED (0) for each
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            } else if (next == null && image != null && !tapped && activity instanceof MainActivity) {
                activity.findViewById(R.id.start).performClick();
                tapped = true;
            } else if (next == null) {
                break;
            } else if (Intent.ACTION_PICK.equals(next.getAction()) && image != null) {
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
            } else if (next.getComponent() != null) {
                activity = start(next);
            }
        }
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi (2 pixels per dp), so a decor view filling
        // the screen yields a 720 by 1280 bitmap.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream stream = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        server.stop(0);
        System.out.println("Landed on " + activity.getLocalClassName() + ": target/screen.png");
    }

    /**
     * Needs an intent with an explicit component; setup takes the new activity through create,
     * start and resume until it is visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
