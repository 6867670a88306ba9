/*
 * Sees the RecyclerView's touches before its children and remembers where a finger went down. On a
 * lift within the touch slop of that point, it reports the adapter position of the child under the
 * finger to SelectionListener.
 */
package filters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import widget.SelectionView.SelectionListener;

/** Reports a tap (down and up without moving further than the touch slop) on a list item by its position. */
public class SelectionTouchListener implements RecyclerView.OnItemTouchListener {
    public final SelectionListener listener;
    private final int touchSlop;
    private float downX, downY;

    public SelectionTouchListener(Context context, SelectionListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only the down and up points are compared, so a drag that comes back near its start still
        // counts as a tap.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) <= touchSlop) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // getChildAdapterPosition gives RecyclerView.NO_POSITION, -1, while an item's position
            // is unsettled; that case and no child are both skipped.
            int position = child == null ? -1 : rv.getChildAdapterPosition(child);
            if (position >= 0) {
                listener.onItemSelected(position);
                // true claims the gesture for this listener, whose onTouchEvent is empty.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
