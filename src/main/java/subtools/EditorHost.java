/*
 * Gives sub-tools the context and source bitmap, takes preview bitmaps, and receives text-change
 * and reset events.
 */
package subtools;

import android.content.Context;
import android.graphics.Bitmap;

/** The editor screen as the sub-tools see it. */
public interface EditorHost {
    Context getContext();

    Bitmap getSourceBitmap();

    void onEditorReset();

    void onTextChanged(String text);

    void setPreviewBitmap(Bitmap previewBitmap);
}
