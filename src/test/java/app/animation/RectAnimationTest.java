/*
 * Tests KenBurnsEffect.randomCrop and the RectTransition constructor. Random crops are sampled
 * fifty times per case, because a single draw could pass by luck. Transitions are checked for two
 * things: they reject mismatched aspect ratios, and they store end-minus-start deltas.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectAnimationTest {

    /**
     * Each crop must lie inside the canvas, with 0.01 of slack for float rounding. It must also
     * keep the image's width-to-height ratio and be at least 74% as wide as the largest rectangle
     * of that ratio that fits. Example: a 400x400 image in a 1000x500 canvas has min(1000, 500) =
     * 500 as the widest fit, so the crop must be at least 370 wide. A 400x300 image in a 300x900
     * canvas gives min(300, 1200) = 300, so the minimum is 222.
     */
    private static void assertCropInside(RectF canvas, RectF image) {
        KenBurnsEffect effect = new KenBurnsEffect();
        for (int i = 0; i < 50; i++) {
            RectF crop = effect.randomCrop(canvas, image);
            assertTrue(crop.toString(), crop.left >= 0 && crop.top >= 0
                    && crop.right <= canvas.right + 0.01f && crop.bottom <= canvas.bottom + 0.01f);
            assertEquals(image.width() / image.height(), crop.width() / crop.height(), 0.01f);
            assertTrue(crop.width() >= 0.74f * Math.min(canvas.width(), canvas.height() * image.width() / image.height()));
        }
    }

    @Test
    public void randomCropKeepsTheImageRatioInsideAWideAndATallCanvas() {
        assertCropInside(new RectF(0, 0, 1000, 500), new RectF(0, 0, 400, 400));
        assertCropInside(new RectF(0, 0, 300, 900), new RectF(0, 0, 400, 300));
    }

    @Test
    public void transitionRefusesOtherRatiosAndKeepsEndMinusStartDeltas() {
        // A 1:1 start and a 2:1 end must throw IllegalRectException.
        assertThrows(IllegalRectException.class, () -> new RectTransition(
                new RectF(0, 0, 100, 100), new RectF(0, 0, 200, 100), 1000, new LinearInterpolator()));

        // Both rectangles are 2:1. Width gives 200 - 100 = 100 and height gives 100 - 50 = 50. The
        // centres move from (50, 25) to (110, 70), giving 60 and 45.
        RectTransition t = new RectTransition(
                new RectF(0, 0, 100, 50), new RectF(10, 20, 210, 120), 1000, new LinearInterpolator());
        assertEquals(100, t.widthDelta, 0.001f);
        assertEquals(50, t.heightDelta, 0.001f);
        assertEquals(60, t.centerXDelta, 0.001f);
        assertEquals(45, t.centerYDelta, 0.001f);
    }
}
