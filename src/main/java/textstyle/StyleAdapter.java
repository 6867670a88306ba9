/*
 * Reuses ColorAdapter's swatch row unchanged and only adapts the listener type. The method
 * reference passes every onColorSelected call straight to onStyleSelected with the same view and
 * position.
 */
package textstyle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** The text colour picker. */
public class StyleAdapter extends ColorAdapter {
    public interface StyleClickListener {
        void onStyleSelected(View view, int position);
    }

    public StyleAdapter(ArrayList<ColorItem> items, Context context, StyleClickListener listener) {
        super(items, context, listener::onStyleSelected);
    }
}
