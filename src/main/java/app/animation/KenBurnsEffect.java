/*
 * Holds the settings for a pan-and-zoom rectangle animation (interpolator, random source,
 * duration) and picks random target rectangles. randomCrop fits a rect with the image's aspect
 * ratio to the canvas, shrinks it by a random factor, and places it at a random offset that keeps
 * it inside the canvas.
 */
package app.animation;

import app.math.RectMath;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class KenBurnsEffect implements RectAnimation {

    public final Random random;
    public Interpolator interpolator;

    public RectF currentRect;
    public RectTransition currentMotion;

    public long durationMs;

    public KenBurnsEffect() {
        interpolator = new AccelerateDecelerateInterpolator();
        // Seeding with the current time gives a different crop sequence on each construction.
        random = new Random(System.currentTimeMillis());
        // The default duration is ten seconds, in milliseconds.
        durationMs = 10 * 1000;
    }

    /** Returns a randomly scaled and placed rect inside canvasArea with the aspect ratio of imageRect. */
    public final RectF randomCrop(RectF canvasArea, RectF imageRect) {
        // The rounded random value x is mapped through 0.25x + 0.75, so x = 0 gives 0.75 and x =
        // 0.5 gives 0.875.
        float scaleFactor = 0.25f * RectMath.roundDecimals(random.nextFloat(), 2) + 0.75f;
        RectF cropRect;
        // When the canvas is relatively wider than the image, the crop fills the canvas height.
        // Example: canvas 1000x500 and image 400x400 give 500x500.
        if (canvasArea.width() / canvasArea.height() > imageRect.width() / imageRect.height()) {
            float width = imageRect.width() * (canvasArea.height() / imageRect.height());
            float height = canvasArea.height();
            cropRect = new RectF(0, 0, width, height);
        } else {
            float width = canvasArea.width();
            float height = imageRect.height() * (canvasArea.width() / imageRect.width());
            cropRect = new RectF(0, 0, width, height);
        }

        float scaledWidth = cropRect.width() * scaleFactor;
        float scaledHeight = cropRect.height() * scaleFactor;

        // The float leftover is truncated to int, and nextInt's bound is exclusive, so the offset
        // stays inside the canvas.
        int rangeX = (int) (canvasArea.width() - scaledWidth);
        int rangeY = (int) (canvasArea.height() - scaledHeight);

        // nextInt throws on a bound of zero or less, so a crop that fills or exceeds the canvas is
        // placed at 0.
        int moveX = rangeX > 0 ? random.nextInt(rangeX) : 0;
        int moveY = rangeY > 0 ? random.nextInt(rangeY) : 0;

        return new RectF(moveX, moveY, moveX + scaledWidth, moveY + scaledHeight);
    }
}
