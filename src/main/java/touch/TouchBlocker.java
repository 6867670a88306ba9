/*
 * Returning true for the down event makes this view own the rest of the gesture, so later events
 * of that touch come here too.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch, so that none reaches the views below. */
public class TouchBlocker implements View.OnTouchListener {
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
