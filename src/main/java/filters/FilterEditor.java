/*
 * Runs a Filters object over a bitmap's pixel array and records the output in a Renderer beside
 * the loaded picture, so reset can return to it.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;

/** Applies Filters to bitmaps, on their pixels. */
public class FilterEditor {
    public final Context context;
    public final Renderer renderer = new Renderer();
    /** The unfiltered picture of the editor. */
    public Bitmap baseBitmap;

    public FilterEditor(Context context) {
        this.context = context;
    }

    /** Drops the last filtered result: the renderer shows its loaded picture again. */
    public void reset() {
        renderer.output = renderer.image;
    }

    /** A new bitmap with the filter applied; bitmap stays as it was. */
    public Bitmap applyFilter(Bitmap bitmap, Filters filter) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // w * h ints hold the whole picture, row by row with stride w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The result is always ARGB_8888, whatever the source config, to match the packed ARGB
        // ints.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(filter.apply(pixels, w, h), 0, w, 0, 0, w, h);
        // The renderer's output follows the last applied filter until reset or loadImage.
        renderer.output = result;
        return result;
    }

    /** Holds the loaded picture and the last filtered result. */
    public static class Renderer {
        public Bitmap image;
        public Bitmap output;

        /** Takes bitmap as the picture. */
        public void loadImage(Bitmap bitmap, boolean recycle) {
            image = bitmap;
            // Loading also resets output, so a new picture starts unfiltered.
            output = bitmap;
        }
    }
}
