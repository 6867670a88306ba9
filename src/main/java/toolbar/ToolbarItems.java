/*
 * Builds a shared static list of the twelve frame drawables once, when the class loads, in order
 * frame0 to frame11. current is a shared index into that list. It starts at 0, so frame0 is the
 * default. Both fields are static and public, so they last for the whole process and any code can
 * change current.
 */
package toolbar;

import com.melbera.valentinephotoeditor.R;

import java.util.ArrayList;

/** The frame images of the frame list, and the one shown when the editor opens. */
public class ToolbarItems {
    public static class Item {
        public final int iconRes;

        public Item(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    public static final ArrayList<Item> items = new ArrayList<>();
    public static int current = 0;

    static {
        int[] frames = {R.drawable.frame0, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
                R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
                R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11};
        for (int frame : frames) {
            items.add(new Item(frame));
        }
    }
}
