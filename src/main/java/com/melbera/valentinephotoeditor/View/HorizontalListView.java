/*
 * Puts every view of an adapter side by side in one LinearLayout inside the scroll view, with no
 * recycling. A tap on a view becomes an OnItemClickListener call with that view's position and
 * adapter id.
 */
package com.melbera.valentinephotoeditor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A row that scrolls sideways and shows every view of its adapter; a tap on item i reports i. */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Views of an earlier adapter go first; the adapter is not observed, so later data changes
        // need another setAdapter call.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final long id = adapter.getItemId(i);
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set before or after setAdapter;
                // with none, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, id);
                }
            });
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
