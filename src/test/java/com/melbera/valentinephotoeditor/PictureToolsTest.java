/*
 * Exercises the photo editing screen with a 240 by 240 photo, black on its left half and BLUE on
 * its right, which each test places in MainActivity.sourceBitmap before building
 * FirstMainActivity. The tests tap its labels, filter items, effect list items and shape grid
 * items. They then read the colour filter or the bitmap shown in previewImage or resultImage and
 * compare chosen pixels with expected colours. shown unwraps an ImageView's BitmapDrawable, and
 * item digs one item view out of a list.
 */
package com.melbera.valentinephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Adjust sliders, filter buttons, effects and shape masks of FirstMainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {
    /**
     * R 0x40 (64), G 0x80 (128), B 0xC0 (192); the filter table's expected colours are worked from
     * these values.
     */
    private static final int BLUE = 0xFF4080C0;
    private FirstMainActivity activity;

    @Before
    public void open() {
        // Left half black, right half blue: (180, 120) is flat blue, (120, 120) blue beside black.
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        int[] black = new int[120 * 240];
        Arrays.fill(black, 0xFF000000);
        // Stride and width are both 120, so the 120 by 240 black block covers columns 0 to 119 on
        // every row.
        photo.setPixels(black, 0, 120, 0, 0, 120, 240);
        MainActivity.sourceBitmap = photo;
        activity = Robolectric.buildActivity(FirstMainActivity.class).setup().get();
    }

    private Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Item view of a list: the RecyclerView stand-in holds a scroller around a row of items. */
    private View item(ViewGroup list, int position) {
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void eachSliderShowsItsBarRestoresItsValueAndColoursThePreview() {
        FirstMainActivity a = activity;
        a.brightnessValue = 11;
        a.contrastValue = 22;
        a.saturationValue = 33;
        a.hueValue = 44;
        // The add-text button and the four labels, with the bar each one shows.
        int[] buttons = {R.id.addTextButton, R.id.labelBrightness, R.id.labelContrast, R.id.labelSaturation, R.id.labelBlur};
        // Parallel to buttons: the add-text button and the brightness label both show the
        // brightness bar, and the blur label shows the hue bar.
        SeekBar[] bars = {a.brightnessSeek, a.brightnessSeek, a.contrastSeek, a.saturationSeek, a.hueSeek};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            for (SeekBar bar : new SeekBar[]{a.brightnessSeek, a.contrastSeek, a.saturationSeek, a.hueSeek}) {
                assertEquals(bar == bars[i] ? View.VISIBLE : View.GONE, bar.getVisibility());
            }
            // Rebuilt from the fields each time it is used, because the array holds copies of the
            // values, not the fields themselves.
            int[] stored = {a.brightnessValue, a.brightnessValue, a.contrastValue, a.saturationValue, a.hueValue};
            assertEquals(stored[i], bars[i].getProgress());
            // Cleared first, so the non-null check proves that changing the progress set a new
            // filter.
            a.previewImage.clearColorFilter();
            // 80 + i differs from every preset value (11 to 44), so a stale stored value cannot
            // pass the check below.
            bars[i].setProgress(80 + i);
            assertNotNull(a.previewImage.getColorFilter());
            // setProgress never calls onStopTrackingTouch, so the test calls it through the
            // listener, and only after that is the new value expected in the field.
            shadowOf(bars[i]).getOnSeekBarChangeListener().onStopTrackingTouch(bars[i]);
            stored = new int[]{a.brightnessValue, a.brightnessValue, a.contrastValue, a.saturationValue, a.hueValue};
            assertEquals(80 + i, stored[i]);
        }
    }

    @Test
    public void eachFilterButtonShowsANewFilteredBitmapAndOnlyItsIndicator() {
        // Each row holds x, y and the expected colour at that pixel after the filter at the row's
        // index. For INVERT, BLUE's channels 64, 128 and 192 become 255 minus each, 191, 127 and
        // 63, giving 0xFFBF7F3F.
        int[][] checks = {
                {180, 120, 0xFF2080E0}, // CONTRAST: channels move away from 128
                {180, 120, 0xFFA08E6F}, // SEPIA: brown
                {239, 0, 0xFF000000}, // VIGNETTE: dark corner
                {180, 120, 0xFF2880D8}, // TONE_CURVE: darker darks, brighter lights
                {120, 120, 0xFFFFFFFF}, // SOBEL_EDGE_DETECTION: white edge
                {120, 120, 0xFF80FFFF}, // SHARPEN: the edge's blue side brighter
                {180, 120, 0xFF777777}, // GRAYSCALE
                {120, 120, 0xFF99896A}, // FILTER_GROUP: contrast, then sepia
                {180, 120, 0xFF55AAAA}, // POSTERIZE: four levels a channel
                {180, 120, 0xFFBF7F3F}, // INVERT
                {180, 120, 0xFFC05CAE}, // HUE: turned 90 degrees
                {180, 120, 0xFF77654D}, // MONOCHROME: one warm tint
                {180, 120, 0xFF808080}, // EMBOSS: flat areas grey
                {60, 120, 0xFF4C4C4C}}; // HIGHLIGHT_SHADOW: black lifted
        Bitmap before = activity.originalBitmap;
        for (int i = 0; i < checks.length; i++) {
            // Relies on filterItem0 onward and indicator0 onward having consecutive resource ids
            // in table order.
            activity.findViewById(R.id.filterItem0 + i).performClick();
            Bitmap shown = shown(activity.previewImage);
            // Each filter must produce a new bitmap, not reuse the previous filter's bitmap;
            // before then moves on to this result.
            assertNotSame(before, shown);
            assertEquals(checks[i][2], shown.getPixel(checks[i][0], checks[i][1]));
            for (int j = 0; j < checks.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, activity.findViewById(R.id.indicator0 + j).getVisibility());
            }
            before = shown;
        }
        // The source is still BLUE at (180, 120), so no filter drew into originalBitmap.
        assertEquals(BLUE, activity.originalBitmap.getPixel(180, 120));
    }

    @Test
    public void theRoundedThumbnailBringsTheUnfilteredPhotoBack() {
        activity.findViewById(R.id.filterTool).performClick();
        // Item 9 is the INVERT row of the table.
        activity.findViewById(R.id.filterItem9).performClick();
        activity.roundedPreview.performClick();
        assertSame(activity.originalBitmap, shown(activity.previewImage));
        assertEquals(View.GONE, activity.filterPanel.getVisibility());
    }

    @Test
    public void aTapOnAnEffectPreviewsIt() {
        item(activity.listRecycler, 9).performClick(); // Invert
        assertEquals(0xFFBF7F3F, shown(activity.previewImage).getPixel(180, 120));
    }

    @Test
    public void aTapOnMaskFiveShowsTheResultMadeWithIt() {
        activity.findViewById(R.id.shapeTool).performClick();
        View mask = item(activity.gridRecycler, 5);
        // Scrolling the scroller by the item's left edge brings mask 5 to x 0, so the item's
        // centre in the list's coordinates is at half its width and half its height.
        activity.gridRecycler.getChildAt(0).scrollTo(mask.getLeft(), 0);
        float x = mask.getWidth() / 2f, y = mask.getHeight() / 2f;
        // The events go to the list, not to the item, so the list's item-touch listeners see a
        // down and an up 50 ms apart at one point.
        activity.gridRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.gridRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, activity.resultImage.getVisibility());
        // DST_IN keeps the mask where the opaque photo covers it.
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mask_hexagon);
        assertTrue(expected.sameAs(shown(activity.resultImage)));
    }
}
