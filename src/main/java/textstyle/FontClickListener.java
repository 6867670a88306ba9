/*
 * Forwards a font tap to FirstMainActivity.applyFont with the tapped view and its position. When
 * the adapter was built from TextFonts.fontItems, the position is also an index into
 * TextFonts.fontPaths.
 */
package textstyle;

import android.view.View;

import com.melbera.valentinephotoeditor.FirstMainActivity;

/** Applies the tapped font to the current text sticker. */
public class FontClickListener {
    public final FirstMainActivity activity;

    public FontClickListener(FirstMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view, int position) {
        activity.applyFont(view, position);
    }
}
