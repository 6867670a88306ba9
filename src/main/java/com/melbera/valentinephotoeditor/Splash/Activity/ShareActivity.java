package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;

/** Shows the saved picture and shares it. */
public class ShareActivity extends Activity {
}
