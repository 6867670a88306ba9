/*
 * On click, checks whether the app can write to external storage. From Android M upward, a granted
 * permission leads straight to MainActivity.proceedWithStorage. Otherwise it requests the
 * permission at runtime, and the answer reaches the activity's permission-result callback under
 * request code 3. Below M, the code proceeds without asking.
 */
package app.ui.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

/** Handle storage permission request when button is clicked */
public class MainStoragePermissionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainStoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Check permission and request if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from API 23, which is why this branch is gated
            // on the SDK version.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                MainActivity.proceedWithStorage(activity);
            } else {
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request the external storage permission
                    activity.requestPermissions(
                            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                }
            }
        } else {
            // Before M, permissions are granted when the app is installed, so no runtime request
            // is needed.
            MainActivity.proceedWithStorage(activity);
        }
    }
}
