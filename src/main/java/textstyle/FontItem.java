/*
 * Pairs an asset path with the Typeface loaded from it. TextFonts.fontItems builds one of these
 * for each entry of fontPaths.
 */
package textstyle;

import android.graphics.Typeface;

/** A font of the font picker. */
public class FontItem {
    public final String path;
    public final Typeface typeface;

    public FontItem(String path, Typeface typeface) {
        this.path = path;
        this.typeface = typeface;
    }
}
