/*
 * Cancels the given dialog when the bound view is clicked.
 */
package app.editor;

import android.app.Dialog;
import android.view.View;

import com.melbera.valentinephotoeditor.FirstMainActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(FirstMainActivity firstMainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // cancel() also runs the dialog's cancel listener, if one is set, before dismissing.
        this.dialog.cancel();
    }
}
