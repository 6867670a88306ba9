package app.editor;

import android.os.Vibrator;
import android.widget.SeekBar;

import com.melbera.valentinephotoeditor.FirstMainActivity;

import filter.ColorMatrixFactory;

public class SliderFilterListenerA implements SeekBar.OnSeekBarChangeListener {
    public final FirstMainActivity activity;

    public SliderFilterListenerA(FirstMainActivity firstMainActivity) {
        this.activity = firstMainActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // This reduces to i == 50, the neutral point. The phone vibrates for 100 ms there, which
        // needs the VIBRATE permission.
        if (i <= 50 && i >= 50 && i == 50) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(100);
        }
        // The value is an offset from 50, so progress 80 passes 30 and progress 50 passes 0.
        this.activity.previewImage.setColorFilter(ColorMatrixFactory.adjustColor(0, 0, 1, i - 50));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.blurValue = this.activity.blurSeek.getProgress();
    }
}
