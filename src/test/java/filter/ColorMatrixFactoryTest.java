/*
 * Checks ColorMatrixFactory.adjustColor by drawing one 0xFF406080 pixel, through a Paint carrying
 * its filter, onto a blank 1 by 1 bitmap and reading the result back.
 */
package filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorMatrixFactoryTest {

    private static int draw(int brightness) {
        Bitmap source = Bitmap.createBitmap(new int[]{0xFF406080}, 1, 1, Bitmap.Config.ARGB_8888);
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(ColorMatrixFactory.adjustColor(brightness, 0, 0, 0));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out.getPixel(0, 0);
    }

    @Test
    public void zeroOffsetsKeepThePixelAndBrightnessRaisesIt() {
        assertEquals(0xFF406080, draw(0));
        // Brightness 40 adds 40 to each channel: 0x40, 0x60 and 0x80 (64, 96, 128) become 104, 136
        // and 168, that is 0x68, 0x88 and 0xA8.
        assertEquals(0xFF6888A8, draw(40));
    }
}
