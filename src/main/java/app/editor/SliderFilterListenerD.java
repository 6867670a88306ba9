package app.editor;

import android.os.Vibrator;
import android.widget.SeekBar;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import filter.ColorMatrixFactory;

public class SliderFilterListenerD implements SeekBar.OnSeekBarChangeListener {
    public final FirstMainActivity activity;

    public SliderFilterListenerD(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Above 50 the value is i - 10, below 50 it is i - 60. For example 51 gives 41, 49 gives
        // -11 and 80 gives 70. Exactly 50 gives 0 and vibrates.
        if (i > 50) {
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(i - 10, 0, 1, 1));
        } else if (i < 50) {
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(i - 60, 0, 1, 1));
        } else if (i == 50) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(100);
            this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(i - i, 0, 1, 1));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is saved only when the drag ends, not on each change.
        this.activity.brightnessValue = this.activity.brightnessSeek.getProgress();
    }
}
