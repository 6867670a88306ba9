/*
 * Ad load listener whose constructor ignores the MainActivity and whose failure handler does
 * nothing, so load errors pass silently.
 */
package app.ui.handlers;

import app.ads.AdLoadListener;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

public class MainEmptyAdListener extends AdLoadListener {

    public MainEmptyAdListener(MainActivity context) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
