/*
 * Two small static helpers: one joins a name and an extension into a file name, and one resolves a
 * colour resource into a TextView's text colour.
 */
package util;

import android.content.Context;
import android.widget.TextView;

public class TextBuilder {
    /** The file name: name followed by ext, e.g. ".jpg". */
    public static String withExtension(String name, String ext) {
        // No separator is added, so "photo" with "jpg" gives "photojpg"; ext must bring its own
        // dot.
        return name + ext;
    }

    /** Sets the label's text colour from the colour resource colorRes. */
    public static void styleLabel(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
