/*
 * On any canvas touch it locks stickerTextView and ends edit mode on the active sticker and on the
 * static selectedStickerView.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import com.melbera.valentinephotoeditor.FirstMainActivity;

public class CanvasTouchListener implements View.OnTouchListener {
    public final FirstMainActivity activity;

    public CanvasTouchListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.stickerTextView.setLocked(true);
        if (FirstMainActivity.getActiveSticker(this.activity) != null) {
            FirstMainActivity.getActiveSticker(this.activity).setInEdit(false);
        }
        if (FirstMainActivity.selectedStickerView != null) {
            FirstMainActivity.selectedStickerView.setInEdit(false);
        }
        // Returning false lets the touch continue to other handlers.
        return false;
    }
}
