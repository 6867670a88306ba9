package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.graphics.Bitmap;

/** The home screen. */
public class MainActivity extends Activity {
    /** The photo picked for the editor. */
    public static Bitmap sourceBitmap;
}
