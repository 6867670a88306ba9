/*
 * Turns a FilterType into steps run one after another over a packed ARGB array, each step reading
 * the previous array and writing a new one. Colour-matrix types share one path, curve, posterize,
 * vignette and highlight/shadow work per pixel, and sharpen, emboss and Sobel use 3x3 kernels.
 * Alpha passes through, and channels are rounded and clamped to 0..255.
 */
package filters;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

import filter.ColorMatrixFactory;

/** A picture filter computed on ARGB pixels: one filter type, or several in a row. */
public class Filters {
    /**
     * The centre weight 5 minus four side neighbours sums to 1, so flat areas keep their colour
     * and edges get stronger.
     */
    private static final float[] SHARPEN_KERNEL = {0, -1, 0, -1, 5, -1, 0, -1, 0};
    /**
     * The weights sum to 0, so a flat area gives 0 and, with the 128 offset, mid grey.
     */
    private static final float[] EMBOSS_KERNEL = {-1, -1, 0, -1, 0, 1, 0, 1, 1};
    private static final float[] SOBEL_X = {-1, 0, 1, -2, 0, 2, -1, 0, 1};
    private static final float[] SOBEL_Y = {-1, -2, -1, 0, 0, 0, 1, 2, 1};

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, SOBEL_EDGE_DETECTION,
        SHARPEN, GRAYSCALE, FILTER_GROUP, POSTERIZE, INVERT, HUE, MONOCHROME, EMBOSS, HIGHLIGHT_SHADOW
    }

    /** Filter names and their types, at the same positions. */
    public static class FilterList {
        public List<String> names = new ArrayList<>();
        public static List<FilterType> types = new ArrayList<>();
    }

    public final FilterType[] steps;

    private Filters(FilterType... steps) {
        this.steps = steps;
    }

    /** The filter of a type; the types without a pixel filter here are refused. */
    public static Filters create(FilterType type) {
        switch (type) {
            case FILTER_GROUP:
                // Contrast runs first, then sepia on its result, then the vignette.
                return new Filters(FilterType.CONTRAST, FilterType.SEPIA, FilterType.VIGNETTE);
            case CONTRAST: case SEPIA: case VIGNETTE: case TONE_CURVE: case SOBEL_EDGE_DETECTION:
            case SHARPEN: case GRAYSCALE: case POSTERIZE: case INVERT: case HUE: case MONOCHROME:
            case EMBOSS: case HIGHLIGHT_SHADOW:
                return new Filters(type);
            // The I_ types, BRIGHTNESS and LOOKUP_AMATORKA reach here.
            default:
                throw new IllegalArgumentException("No filter for " + type);
        }
    }

    /** The filtered pixels of a width x height picture, in a new array. */
    public int[] apply(int[] pixels, int width, int height) {
        for (FilterType step : steps) {
            pixels = apply(step, pixels, width, height);
        }
        return pixels;
    }

    private static int[] apply(FilterType type, int[] p, int w, int h) {
        // Kernel filters read neighbours from p, so results go to a new array.
        int[] out = new int[p.length];
        // Filled on the first pixel that needs it, then reused for the rest of the call.
        float[] m = null;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // a uses >>> so the alpha byte comes out 0 to 255, not negative.
                int i = y * w + x, c = p[i], a = c >>> 24, r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                switch (type) {
                    case TONE_CURVE:
                        out[i] = argb(a, curve(r), curve(g), curve(b));
                        break;
                    case POSTERIZE:
                        // Each channel goes to 0, 85, 170 or 255, e.g. 100 / 85 is 1.18, which
                        // rounds to 1, giving 85.
                        out[i] = argb(a, Math.round(r / 85f) * 85, Math.round(g / 85f) * 85, Math.round(b / 85f) * 85);
                        break;
                    case VIGNETTE: {
                        float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
                        // d is 0 at the centre and 1 at a corner; the max with 1 avoids dividing
                        // by zero on a 1x1 picture.
                        float d = (float) (Math.hypot(x - cx, y - cy) / Math.max(Math.hypot(cx, cy), 1));
                        // Full brightness up to d 0.3 and black from d 0.9, linear between: d 0.6
                        // gives f 0.5.
                        float f = Math.max(0, Math.min(1, (0.9f - d) / 0.6f));
                        out[i] = argb(a, r * f, g * f, b * f);
                        break;
                    }
                    case HIGHLIGHT_SHADOW: {
                        // Lifts the shadows and lowers the highlights; the mid tones stay.
                        float l = luminance(c) / 255f;
                        // l 0 adds 76, l 1 subtracts 76 and l 0.5 gives 0; e.g. l 0.25 adds 76 x
                        // (0.316 - 0.004), about 24.
                        float d = 76 * ((float) Math.pow(1 - l, 4) - (float) Math.pow(l, 4));
                        out[i] = argb(a, r + d, g + d, b + d);
                        break;
                    }
                    case SOBEL_EDGE_DETECTION: {
                        // The gradient size is taken on luminance, so the output is grey: edges
                        // light, flat areas 0.
                        float v = (float) Math.hypot(sum(p, w, h, x, y, -1, SOBEL_X), sum(p, w, h, x, y, -1, SOBEL_Y));
                        out[i] = argb(a, v, v, v);
                        break;
                    }
                    case SHARPEN:
                    case EMBOSS: {
                        float[] k = type == FilterType.SHARPEN ? SHARPEN_KERNEL : EMBOSS_KERNEL;
                        float offset = type == FilterType.SHARPEN ? 0 : 128;
                        // Shifts 16, 8 and 0 pick red, green and blue.
                        out[i] = argb(a, sum(p, w, h, x, y, 16, k) + offset, sum(p, w, h, x, y, 8, k) + offset,
                                sum(p, w, h, x, y, 0, k) + offset);
                        break;
                    }
                    default: {
                        if (m == null) {
                            m = matrix(type).getArray();
                        }
                        // Only the RGB rows are read, with indices 4, 9 and 14 as offsets; alpha
                        // stays a.
                        out[i] = argb(a, m[0] * r + m[1] * g + m[2] * b + m[4], m[5] * r + m[6] * g + m[7] * b + m[9],
                                m[10] * r + m[11] * g + m[12] * b + m[14]);
                    }
                }
            }
        }
        return out;
    }

    private static ColorMatrix matrix(FilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case CONTRAST:
                return ColorMatrixFactory.contrastMatrix(1.5f);
            case HUE:
                return ColorMatrixFactory.hueMatrix(90);
            case GRAYSCALE:
                m.setSaturation(0);
                return m;
            case INVERT:
                return new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            case SEPIA:
                return new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
            default: // MONOCHROME: the luminance in one warm tint
                m.setSaturation(0);
                // After greying, red keeps the grey value, green takes 0.85 of it and blue 0.65.
                m.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 0, 0, 0.85f, 0, 0, 0, 0, 0, 0.65f, 0, 0, 0, 0, 0, 1, 0}));
                return m;
        }
    }

    /** A fixed S curve: darker shadows, brighter highlights. */
    private static float curve(int v) {
        float x = v / 255f;
        // Smoothstep: 0 and 255 stay, 128 stays near the middle, 64 becomes about 40.
        return x * x * (3 - 2 * x) * 255;
    }

    private static float luminance(int c) {
        return 0.213f * (c >> 16 & 255) + 0.715f * (c >> 8 & 255) + 0.072f * (c & 255);
    }

    /** Kernel sum over the 3x3 neighbourhood of (x, y) of the channel at shift (-1: luminance), edges repeated. */
    private static float sum(int[] p, int w, int h, int x, int y, int shift, float[] k) {
        float s = 0;
        for (int j = -1; j <= 1; j++) {
            for (int i = -1; i <= 1; i++) {
                // Row and column are clamped into the picture, so border pixels reuse themselves
                // as missing neighbours.
                int c = p[Math.max(0, Math.min(h - 1, y + j)) * w + Math.max(0, Math.min(w - 1, x + i))];
                s += k[(j + 1) * 3 + i + 1] * (shift < 0 ? luminance(c) : c >> shift & 255);
            }
        }
        return s;
    }

    private static int argb(int a, float r, float g, float b) {
        return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
