/*
 * Previews saturation on the editor's image while its seek bar moves, passing the offset as the
 * third adjustColor argument with the others fixed at 0, 0 and 1, and stores the final position in
 * saturationValue when the touch ends.
 */
package app.editor;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import filter.ColorMatrixFactory;

public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FirstMainActivity activity;

    public SaturationSeekListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // At 50, the neutral point, the phone vibrates for 100 ms, which needs the VIBRATE
        // permission.
        if (progress == 50) {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
        // The value is an offset from 50 in the third argument, so progress 90 passes 40 and
        // progress 50 passes 0.
        this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(0, 0, progress - 50, 1));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Reads saturationSeek rather than the seekBar argument, so the two must be the same bar for
     * the stored value to match the preview.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.saturationValue = this.activity.saturationSeek.getProgress();
    }
}
