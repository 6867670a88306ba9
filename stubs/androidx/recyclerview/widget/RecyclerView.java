package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx RecyclerView (Google's repository is not reachable here): the members this
 * app calls. It binds every item of its adapter into one row or column that scrolls, and hands
 * touches to its item-touch listeners first.
 */
public class RecyclerView extends FrameLayout {
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final LinearLayout items;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private OnItemTouchListener touchTarget;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /**
     * Empty body: androidx keeps this flag as a layout hint, but here it changes nothing.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under (x, y) in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        // Item views here sit in a row inside a scroll view, which is this view's only child, so
        // hit tests subtract its offset and scroll; in androidx the item views are the
        // RecyclerView's own children.
        View scroller = getChildCount() > 0 ? getChildAt(0) : null;
        if (scroller == null) {
            return null;
        }
        float itemX = x - scroller.getLeft() + scroller.getScrollX() - items.getLeft();
        float itemY = y - scroller.getTop() + scroller.getScrollY() - items.getTop();
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            if (itemX >= v.getLeft() && itemX < v.getRight() && itemY >= v.getTop() && itemY < v.getBottom()) {
                return v;
            }
        }
        return null;
    }

    /** The adapter position of an item view, or -1 when it is not one of this list's items. */
    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).itemView == child) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                touchTarget = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchTarget != null) {
            touchTarget.onTouchEvent(this, e);
            return true;
        }
        return super.onTouchEvent(e);
    }

    void rebuild() {
        removeAllViews();
        items.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(items);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item gets its own holder, created with view type 0, whereas androidx creates
            // holders only for visible items, recycles them and passes getItemViewType's value.
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            items.addView(holder.itemView);
        }
    }

    void rebind() {
        if (holders.size() != (adapter == null ? 0 : adapter.getItemCount())) {
            rebuild();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Binds every item again (and lays the list out anew when the count changed). */
        public final void notifyDataSetChanged() {
            // Rebinds synchronously within this call, whereas androidx only requests a layout and
            // binds on the next pass.
            if (recyclerView != null) {
                recyclerView.rebind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
