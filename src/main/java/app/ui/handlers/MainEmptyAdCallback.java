/*
 * Ad-closed listener that ignores its MainActivity argument and does nothing when the ad closes.
 */
package app.ui.handlers;

import app.ads.AdController;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

public class MainEmptyAdCallback extends AdController.AdClosedListener {

    public MainEmptyAdCallback(MainActivity context) {
    }

    @Override
    public void onClosed() {
    }
}
