/*
 * Tool grid handler. It moves the activity's sticker container to the centre, left or right
 * according to the tapped position, then shows that tool's icon from ToolbarItems.items.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import toolbar.ToolbarItems;

public class ToolItemClickListener implements AdapterView.OnItemClickListener {
    public final FirstMainActivity activity;

    public ToolItemClickListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FrameLayout.LayoutParams layoutParams;
        // Item 4 centres the frame, items 0 to 3, 9 and 10 go left, and every other item goes
        // right.
        if (position == 4) {
            // The cast requires the container to sit in a FrameLayout. Setting the params back
            // after changing gravity is what triggers a new layout. For example, position 7 is
            // neither 4 nor in the left set, so it goes right, while position 9 goes left.
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        } else if (position == 0 || position == 1 || position == 2 || position == 3 || position == 9 || position == 10) {
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        } else {
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        }
        // position must be a valid index into ToolbarItems.items, otherwise this throws
        // IndexOutOfBoundsException.
        FirstMainActivity.getToolIcon(this.activity).setImageResource(ToolbarItems.items.get(position).iconRes);
    }
}
