/*
 * Confirm button of the text dialog. If stickerTextView's current sticker is a TextSticker, it
 * writes the typed text into it and redraws it. The dialog closes in every case.
 */
package app.editor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import stickers.TextSticker;

public class StickerTextConfirmListener implements View.OnClickListener {
    public final EditText textInput;
    public final Dialog dialog;
    public final FirstMainActivity activity;

    public StickerTextConfirmListener(FirstMainActivity firstMainActivity, EditText editText, Dialog dialog) {
        this.activity = firstMainActivity;
        this.textInput = editText;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (this.activity.stickerTextView.getCurrentSticker() instanceof TextSticker) {
            this.activity.currentTextSticker = (TextSticker) this.activity.stickerTextView.getCurrentSticker();
            // The text goes through the activity's stored value, so the activity and the sticker
            // end up holding the same string.
            FirstMainActivity.setEditText(this.activity, this.textInput.getText().toString());
            this.activity.currentTextSticker.text = FirstMainActivity.getEditText(this.activity);
            // refresh() is followed by invalidate() so the changed text is actually redrawn on
            // screen.
            this.activity.currentTextSticker.refresh();
            this.activity.stickerTextView.invalidate();
        }
        this.dialog.dismiss();
    }
}
