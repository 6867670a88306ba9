package app.editor;

import com.melbera.valentinephotoeditor.FirstMainActivity;

/**
 * Ties a StickerView to the click listener that created it: a touch on the sticker makes it the
 * one in edit mode, its delete handle takes it off the canvas.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final StickerView sticker;
    public final StickerAddItemClickListener itemClickListener;

    public StickerOperationListener(StickerAddItemClickListener stickerAddItemClickListener, StickerView stickerView) {
        this.itemClickListener = stickerAddItemClickListener;
        this.sticker = stickerView;
    }

    public void onEdit(StickerView stickerView) {
        FirstMainActivity.selectSticker(this.itemClickListener.activity, stickerView);
    }

    public void onDeleteClick() {
        this.itemClickListener.activity.canvasFrame.removeView(this.sticker);
        this.itemClickListener.activity.viewList.remove(this.sticker);
    }
}
