package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: tells RecyclerView to lay its items in a row or a column. */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    /**
     * reverseLayout is ignored here, whereas androidx lays the items out from the end.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
