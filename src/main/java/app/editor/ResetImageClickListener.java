/*
 * Click handler that undoes a filter preview by working on the activity's public fields.
 */
package app.editor;

import android.view.View;

import com.melbera.valentinephotoeditor.FirstMainActivity;

public class ResetImageClickListener implements View.OnClickListener {
    public final FirstMainActivity activity;

    public ResetImageClickListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onClick(View view) {
        // Restores the unfiltered bitmap and hides the filter panel.
        this.activity.previewImage.setImageBitmap(this.activity.originalBitmap);
        // GONE, unlike INVISIBLE, also frees the panel's layout space.
        this.activity.filterPanel.setVisibility(View.GONE);
    }
}
