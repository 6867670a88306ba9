/*
 * Builds ColorMatrix objects for hue, contrast and the adjust sliders, and combines all four
 * slider values into one ColorMatrixColorFilter; Filters reuses the contrast and hue matrices.
 */
package filter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Builds the colour filters of the adjust sliders. */
public class ColorMatrixFactory {

    /**
     * Each value is an offset around 0, where 0 changes nothing: brightness is added to every
     * channel, contrast and saturation scale by 1 + value / 100, hue turns the colours by that
     * many degrees.
     */
    public static ColorMatrixColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        // postConcat applies each later matrix after the ones before it, so pixels go through hue,
        // saturation, contrast, then brightness.
        ColorMatrix matrix = hueMatrix(hue);
        ColorMatrix saturate = new ColorMatrix();
        // -100 gives 0, full grey; 100 gives 2, twice the colour.
        saturate.setSaturation(1 + saturation / 100f);
        matrix.postConcat(saturate);
        matrix.postConcat(contrastMatrix(1 + contrast / 100f));
        // Brightness is in channel units: 20 adds 20 to each of R, G and B, and alpha is
        // untouched.
        matrix.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /** Scales each channel's distance from the middle (128) by scale. */
    public static ColorMatrix contrastMatrix(float scale) {
        // The shift keeps 128 fixed: scale 1.5 gives shift -64, so 200 becomes 300 - 64 = 236,
        // with its 72 above the middle scaled to 108.
        float shift = 128 * (1 - scale);
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
    }

    /** Turns the hue about the grey axis, keeping luminance (the SVG hueRotate matrix). */
    public static ColorMatrix hueMatrix(float degrees) {
        // At 0 degrees c is 1 and s is 0, and each row reduces to the identity, e.g. 0.213 + 0.787
        // = 1.
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        return new ColorMatrix(new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
    }
}
