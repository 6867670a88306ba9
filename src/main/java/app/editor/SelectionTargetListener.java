package app.editor;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import widget.SelectionView.SelectionListener;

/**
 * Holds the activity and implements no methods of its own.
 */
public class SelectionTargetListener implements SelectionListener {
    public final FirstMainActivity activity;

    public SelectionTargetListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }
}
