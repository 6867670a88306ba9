package app.editor;

/**
 * Ties a StickerView to the click listener that created it. No callbacks are implemented here.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final StickerView sticker;
    public final StickerAddItemClickListener itemClickListener;

    public StickerOperationListener(StickerAddItemClickListener stickerAddItemClickListener, StickerView stickerView) {
        this.itemClickListener = stickerAddItemClickListener;
        this.sticker = stickerView;
    }
}
