/*
 * Lays the text out with a StaticLayout as wide as its widest line and takes size and drawing from
 * that layout. The text, the paint and the alignment only take effect when refresh runs again.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text sticker; the indices record the font and colours picked for it. */
public class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int fontIndex;
    public int colorIndex;
    public int shadowIndex;
    public int neonIndex;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // The starting size is 32 dp in pixels.
        textPaint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.WHITE);
        refresh();
    }

    public void setAlignment(Layout.Alignment alignment) {
        // Only stored; the layout keeps the old alignment until refresh.
        this.alignment = alignment;
    }

    /** Measures the text again and lays it out, one line per line of the text. */
    public void refresh() {
        // Starting at 1 keeps the width positive for empty text, whose one empty line measures 0.
        float width = 1;
        for (String line : text.split("\n")) {
            width = Math.max(width, textPaint.measureText(line));
        }
        // Rounding up lets the widest measured line fit.
        layout = new StaticLayout(text, textPaint, (int) Math.ceil(width), alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
