/*
 * Seeks the player when the user drags the seek bar, scaling bar progress to the player's
 * duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3198490.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        if (fromUser) {
            // Only user changes seek. Multiplying by 1.0 keeps the division in floating point:
            // with max 100, progress 25 and duration 200000, position is 0.25 × 200000 = 50000,
            // where integer division would give 0.
            int position = (int) (progress * 1.0 / seekBar.getMax()
                    * MediaPlayerActivity.getPlayer(this.activity).getDuration());
            MediaPlayerActivity.getPlayer(this.activity).seekTo(position);
            seekBar.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
