/*
 * Feeds a grid or list with one square icon view per entry of the shared list ToolbarItems.items,
 * reading that list afresh on every call, so the count and the icons follow its current content.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import toolbar.ToolbarItems;

/** Shows the icon of each of ToolbarItems.items. */
public class ToolbarAdapter extends BaseAdapter {
    public final Context context;

    public ToolbarAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return ToolbarItems.items.size();
    }

    public Object getItem(int position) {
        return ToolbarItems.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // 72 density-independent pixels converted to screen pixels and truncated: at density 1.5
        // this gives 108, at 2.0 it gives 144.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setImageResource(ToolbarItems.items.get(position).iconRes);
        return imageView;
    }
}
