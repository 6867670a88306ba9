/*
 * Shows the thank-you layout and gives the exit button's clicks to a ThankYouExitClickListener
 * built with this activity.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.ui.handlers.ThankYouExitClickListener;

import com.melbera.valentinephotoeditor.R;

/** Thanks the user; Exit closes the app. */
public class ThankYouActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Runs after setContentView because exit is found in that layout.
        findViewById(R.id.exit).setOnClickListener(new ThankYouExitClickListener(this));
    }
}
