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

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        FrameLayout.LayoutParams layoutParams;
        // Item 4 centres the frame, items 0 to 3, 9 and 10 go left, and every other item goes
        // right.
        if (i == 4) {
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        } else if (i == 0 || i == 1 || i == 2 || i == 3 || i == 9 || i == 10) {
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        } else {
            layoutParams = (FrameLayout.LayoutParams) FirstMainActivity.getStickerContainer(this.activity).getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            FirstMainActivity.getStickerContainer(this.activity).setLayoutParams(layoutParams);
        }
        // i must be a valid index into ToolbarItems.items, otherwise this throws
        // IndexOutOfBoundsException.
        FirstMainActivity.getToolIcon(this.activity).setImageResource(ToolbarItems.items.get(i).iconRes);
    }
}
