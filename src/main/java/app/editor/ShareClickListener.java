/*
 * Share button handler. It ends sticker editing and selection, captures the canvas into
 * ApiConfig.resultBitmap and saves it. Only when saving succeeds does it lock the text view, open
 * ShareActivity and reset the text view.
 */
package app.editor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melbera.valentinephotoeditor.FirstMainActivity;
import com.melbera.valentinephotoeditor.R;
import com.melbera.valentinephotoeditor.Splash.Activity.ShareActivity;

import config.ApiConfig;

public class ShareClickListener implements View.OnClickListener {
    public final FirstMainActivity activity;

    public ShareClickListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onClick(View view) {
        if (FirstMainActivity.getActiveSticker(this.activity) != null) {
            FirstMainActivity.getActiveSticker(this.activity).setInEdit(false);
        }
        if (FirstMainActivity.selectedStickerView != null) {
            FirstMainActivity.selectedStickerView.setInEdit(false);
        }
        this.activity.stickerTextView.clearSelection();
        // The capture happens after edit mode and selection are cleared above. The result goes
        // into a static field, so it outlives this click.
        ApiConfig.resultBitmap = FirstMainActivity.captureCanvas(this.activity);
        // A picture that could not be written is not shared: the editor stays open.
        if (!FirstMainActivity.saveBitmap(this.activity, ApiConfig.resultBitmap)) {
            Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.stickerTextView.setLocked(true);
        this.activity.startActivity(new Intent(this.activity, ShareActivity.class));
        // startActivity only queues the launch, so this reset runs while the editor is still
        // showing; the picture is already held in resultBitmap.
        this.activity.stickerTextView.reset();
    }
}
