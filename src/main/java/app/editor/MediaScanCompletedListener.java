/*
 * Receives media scan completion callbacks and does nothing with them; the constructor keeps no
 * reference to the activity.
 */
package app.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.melbera.valentinephotoeditor.FirstMainActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanCompletedListener(FirstMainActivity firstMainActivity) {
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
