/*
 * Builds a fixed list of effect names, each paired with the FilterType it stands for. Items are
 * added in call order, so a list position always maps to the same effect. SubToolListener later
 * turns a chosen Item's type into a filter through Filters.create.
 */
package subtools;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import filters.Filters.FilterType;

/** The effects of the effect list: one per filter type that Filters.create makes, with its name. */
public class SubToolCatalog {
    /**
     * The constructor fills this list once, one Item per add call, in the order shown. Index 0 is
     * Contrast and index 13 is Highlight Shadow, so reordering the add calls changes what each
     * index means.
     */
    public final List<Item> items = new ArrayList<>();

    public SubToolCatalog(Context context) {
        add("Contrast", FilterType.CONTRAST);
        add("Sepia", FilterType.SEPIA);
        add("Vignette", FilterType.VIGNETTE);
        add("Tone Curve", FilterType.TONE_CURVE);
        add("Edges", FilterType.SOBEL_EDGE_DETECTION);
        add("Sharpen", FilterType.SHARPEN);
        add("Grayscale", FilterType.GRAYSCALE);
        add("Group", FilterType.FILTER_GROUP);
        add("Posterize", FilterType.POSTERIZE);
        add("Invert", FilterType.INVERT);
        add("Hue", FilterType.HUE);
        add("Monochrome", FilterType.MONOCHROME);
        add("Emboss", FilterType.EMBOSS);
        add("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
    }

    private void add(String name, FilterType type) {
        items.add(new Item(name, type));
    }

    /**
     * An immutable pair: the label shown for an effect and the FilterType that Filters.create
     * receives when the effect is chosen.
     */
    public static class Item {
        public final String name;
        public final FilterType type;

        public Item(String name, FilterType type) {
            this.name = name;
            this.type = type;
        }
    }
}
