/*
 * Handles a tap in the sticker picker grid. It builds a StickerView for the chosen resource,
 * attaches a StickerOperationListener, adds the view to canvasFrame and viewList, makes it the
 * active sticker and closes the dialog.
 */
package app.editor;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melbera.valentinephotoeditor.FirstMainActivity;

public class StickerAddItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final FirstMainActivity activity;

    public StickerAddItemClickListener(FirstMainActivity firstMainActivity, Dialog dialog) {
        this.activity = firstMainActivity;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerView stickerView = new StickerView(this.activity);
        // position indexes stickerResIds and must be in range.
        FirstMainActivity.setStickerResource(this.activity, this.activity.stickerResIds.get(position));
        // Reads back the resource id that was stored in the activity just above.
        stickerView.setImageResource(FirstMainActivity.getStickerResource(this.activity));
        // The listener holds this click listener and the new view, so it can later reach the
        // activity to select or remove this sticker.
        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.activity.canvasFrame.addView(stickerView, layoutParams);
        // viewList is kept in step with canvasFrame; StickerOperationListener removes the sticker
        // from both.
        this.activity.viewList.add(stickerView);
        FirstMainActivity.setActiveSticker(this.activity, stickerView);
        // The picker closes only after the sticker has been added.
        this.dialog.dismiss();
    }
}
