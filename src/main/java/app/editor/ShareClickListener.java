package app.editor;

import android.content.Intent;
import android.view.View;

import com.melbera.valentinephotoeditor.FirstMainActivity;
import com.melbera.valentinephotoeditor.Splash.Activity.ShareActivity;

import config.ApiConfig;

public class ShareClickListener implements View.OnClickListener {
    public final FirstMainActivity activity;

    public ShareClickListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onClick(View view) {
        // Edit mode is switched off and the selection cleared before the layout is drawn into the
        // bitmap.
        if (FirstMainActivity.getActiveStickerView(this.activity) != null) {
            FirstMainActivity.getActiveStickerView(this.activity).setInEdit(false);
        }
        if (FirstMainActivity.selectedStickerView != null) {
            FirstMainActivity.selectedStickerView.setInEdit(false);
        }
        this.activity.stickerCanvas.clearSelection();
        // The result is kept in a static field as well as being saved.
        ApiConfig.resultBitmap = FirstMainActivity.createBitmapFromView(FirstMainActivity.getEditorLayout(this.activity));
        FirstMainActivity.saveBitmap(this.activity, ApiConfig.resultBitmap);
        this.activity.stickerCanvas.setLocked(true);
        this.activity.startActivity(new Intent(this.activity, ShareActivity.class));
        // startActivity does not block, so the reset runs before ShareActivity appears.
        this.activity.stickerCanvas.reset();
    }
}
