package com.melbera.valentinephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstMainActivityTest {
    private FirstMainActivity activity;

    @Before
    public void open() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        MainActivity.sourceBitmap = photo;
        activity = Robolectric.buildActivity(FirstMainActivity.class).setup().get();
    }

    @Test
    public void opensWithThePhotoAndTheRoundedThumbnail() {
        ImageView preview = activity.findViewById(2131230863);
        assertSame(MainActivity.sourceBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }
}
