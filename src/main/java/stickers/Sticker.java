/*
 * Holds content in its own box from (0, 0) to (width, height) plus a Matrix that places it on the
 * view; drawing, bounds, rotation and hit tests all come from that matrix.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Something drawn on the text layer: its own box (0, 0, width, height) placed by matrix. */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in the sticker's own box. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep the matrix from reaching later drawing on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** The rotation in degrees. */
    public float getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        // With scale s and turn t, MSCALE_X is s cos t and MSKEW_Y is s sin t, so atan2 gives t
        // whatever s is.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** The box that holds the placed sticker, in the view's coordinates. */
    public RectF getBounds() {
        RectF bounds = new RectF();
        // For a turned sticker this axis-aligned box is larger than the sticker.
        matrix.mapRect(bounds, new RectF(0, 0, getWidth(), getHeight()));
        return bounds;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        // A matrix with zero scale can't be inverted; such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
