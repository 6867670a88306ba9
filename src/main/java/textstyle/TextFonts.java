/*
 * Holds the fixed lists that the text pickers draw from: asset font paths, which are loaded into
 * FontItems, and two colour palettes, which become ColorItems. Every call builds a fresh list, so
 * two callers never receive the same list object. The picker adapters report positions in these
 * lists, and stickers store those positions as indexes. Reordering an array therefore changes what
 * a stored index means.
 */
package textstyle;

import android.content.Context;
import android.graphics.Typeface;

import com.melbera.valentinephotoeditor.R;

import java.util.ArrayList;

/** The fonts in assets/ and the colours that text stickers can take. */
public class TextFonts {
    /**
     * Twelve paths relative to the assets folder. Index 10 is the font that FirstMainActivityTest
     * expects new text stickers to use.
     */
    public static final String[] fontPaths = {
            "fonts/LiberationSans-Regular.ttf", "fonts/LiberationSans-Bold.ttf",
            "fonts/LiberationSans-Italic.ttf", "fonts/LiberationSans-BoldItalic.ttf",
            "fonts/LiberationSerif-Regular.ttf", "fonts/LiberationSerif-Bold.ttf",
            "fonts/LiberationSerif-Italic.ttf", "fonts/LiberationSerif-BoldItalic.ttf",
            "fonts/LiberationMono-Regular.ttf", "fonts/LiberationMono-Bold.ttf",
            "fonts/LiberationSansNarrow-Regular.ttf", "fonts/LiberationSansNarrow-Bold.ttf"};

    /** Text colours, white first as new text stickers are. */
    private static final int[] STYLE_COLORS = {R.color.palette_white, R.color.palette_black,
            R.color.palette_red, R.color.palette_pink, R.color.palette_orange, R.color.palette_yellow,
            R.color.palette_green, R.color.palette_cyan, R.color.palette_blue, R.color.palette_purple};

    /** Shadow and neon glow colours. */
    private static final int[] GLOW_COLORS = {R.color.palette_black, R.color.palette_white,
            R.color.palette_pink, R.color.palette_yellow, R.color.palette_green, R.color.palette_cyan,
            R.color.palette_blue, R.color.palette_purple};

    /**
     * Loads every font at call time, and createFromAsset throws if a path is missing from assets,
     * so every listed path must exist. The result keeps fontPaths order.
     */
    public static ArrayList<FontItem> fontItems(Context context) {
        ArrayList<FontItem> items = new ArrayList<>();
        for (String path : fontPaths) {
            items.add(new FontItem(path, Typeface.createFromAsset(context.getAssets(), path)));
        }
        return items;
    }

    /**
     * Returns the text palette. Position 2 is red, the colour the activity test checks after
     * tapping the third text swatch.
     */
    public static ArrayList<ColorItem> styleItems() {
        return colorItems(STYLE_COLORS);
    }

    /**
     * Returns GLOW_COLORS, not the text palette. Position 4 is green and position 5 is cyan.
     */
    public static ArrayList<ColorItem> colorItems() {
        return colorItems(GLOW_COLORS);
    }

    /**
     * Wraps each resource id in its own ColorItem, keeping the array's order.
     */
    private static ArrayList<ColorItem> colorItems(int[] colors) {
        ArrayList<ColorItem> items = new ArrayList<>();
        for (int color : colors) {
            items.add(new ColorItem(color));
        }
        return items;
    }
}
