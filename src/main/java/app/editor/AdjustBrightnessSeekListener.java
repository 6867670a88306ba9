/*
 * Applies a brightness-only color filter to the editor's preview image as the seek bar moves, and
 * copies the bar's position into the activity when the touch ends. Everything it touches lives on
 * the FirstMainActivity it is given, so previewImage and brightnessSeek must be set up before the
 * bar is used.
 */
package app.editor;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import filter.ColorMatrixFactory;

public class AdjustBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FirstMainActivity activity;

    public AdjustBrightnessSeekListener(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    /**
     * fromUser is not checked, so a position set from code also repaints the preview; the last
     * three arguments to adjustColor stay at 0, 1 and 1.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Above 50 the value is progress - 10, below 50 it is progress - 60. For example 51 gives
        // 41, 49 gives -11 and 20 gives -40. Exactly 50 gives 0 and vibrates.
        if (progress > 50) {
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(progress - 10, 0, 1, 1));
        } else if (progress < 50) {
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(progress - 60, 0, 1, 1));
        } else if (progress == 50) {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(0, 0, 1, 1));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stores into the same brightness field and reads the same seek bar as
        // BrightnessSeekListener.
        this.activity.brightnessValue = this.activity.brightnessSeek.getProgress();
    }
}
