/*
 * Forwards the index tapped in a SelectionView to the activity's applyMask, so the activity
 * decides what each index means.
 */
package app.editor;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import widget.SelectionView.SelectionListener;

/**
 * Applies the mask shape tapped in the shape grid.
 */
public class SelectionTargetListener implements SelectionListener {
    public final FirstMainActivity activity;

    public SelectionTargetListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onItemSelected(int position) {
        this.activity.applyMask(position);
    }
}
