/*
 * Describes one move from startRect to endRect over durationMs, shaped by an interpolator. The
 * constructor rejects rect pairs that RectMath.areCompatible refuses, then precomputes the size
 * and center differences.
 */
package app.animation;

import app.math.RectMath;

import android.graphics.RectF;
import android.view.animation.Interpolator;

public class RectTransition {
    public Interpolator interpolator;
    public long durationMs;

    public RectF startRect;
    public RectF endRect;

    public final RectF scratchRect = new RectF();

    public float widthDelta;
    public float heightDelta;
    public float centerXDelta;
    public float centerYDelta;

    public RectTransition(RectF startRect, RectF endRect, long durationMs, Interpolator interpolator) {
        if(!RectMath.areCompatible(startRect, endRect)){
            throw new IllegalRectException();
        }

        this.startRect = startRect;
        this.endRect = endRect;
        this.durationMs = durationMs;
        this.interpolator = interpolator;

        // Each delta is end minus start, so shrinking from width 100 to 80 gives widthDelta -20.
        widthDelta = endRect.width() - startRect.width();
        heightDelta = endRect.height() - startRect.height();
        centerXDelta = endRect.centerX() - startRect.centerX();
        centerYDelta = endRect.centerY() - startRect.centerY();
    }
}
