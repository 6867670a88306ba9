/*
 * Checks MyCreationActivity, opened with the intent that the home screen's myCreations button
 * starts. With no saved pictures it shows the empty view; otherwise its grid lists the pictures in
 * ApiConfig.folderName on external storage, newest first, and leaves out notes.txt.
 */
package com.melbera.valentinephotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import com.melbera.valentinephotoeditor.R;
import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

import config.ApiConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    private static MyCreationActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.myCreations).performClick();
        return Robolectric.buildActivity(MyCreationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheSavedPicturesNewestFirstOrSaysThereAreNone() throws Exception {
        // Runs before any file exists in the folder.
        assertEquals(View.VISIBLE, openFromHome().findViewById(R.id.empty).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), ApiConfig.folderName);
        folder.mkdirs();
        String[] names = {"20240101_100000.jpg", "20240102_100000.jpg", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            new File(folder, names[i]).createNewFile();
            // Modified times of 1,000,000, 2,000,000 and 3,000,000 ms make names[1] the newest
            // picture; notes.txt, though newest of all, must be left out, so the count is 2 and
            // names[1] comes first.
            new File(folder, names[i]).setLastModified(1000000L * (i + 1));
        }
        MyCreationActivity creations = openFromHome();
        assertEquals(2, creations.creationsGrid.getAdapter().getCount());
        assertEquals(names[1], creations.creationsGrid.getAdapter().getItem(0));
        assertEquals(View.GONE, creations.findViewById(R.id.empty).getVisibility());
    }
}
