/*
 * Static helpers for comparing the shapes of rects; the private constructor keeps the class from
 * being instantiated.
 */
package app.math;

import android.graphics.RectF;

public final class RectMath {

    private RectMath() {
    }

    /** Rounds value half up to the given number of decimals; 0.456 at two decimals gives 0.46. */
    public static float roundDecimals(float value, int decimals) {
        float scale = (float) Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    /** Two rects are compatible when their aspect ratios are equal at two decimals. */
    public static boolean areCompatible(RectF first, RectF second) {
        // For example, 1920 by 1080 and 16 by 9 both round to 1.78 and match, while 4 by 3 rounds
        // to 1.33.
        return roundDecimals(first.width() / first.height(), 2)
                == roundDecimals(second.width() / second.height(), 2);
    }
}
