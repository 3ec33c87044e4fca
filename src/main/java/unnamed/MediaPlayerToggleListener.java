/*
 * Play/pause button handler for the media player activity. It checks whether the player is
 * playing, then swaps the button image and pauses or starts playback.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MediaPlayerActivity;
import cn.ralrotra.client3198490.R;

public final class MediaPlayerToggleListener implements View.OnClickListener {

    public MediaPlayerToggleListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    private MediaPlayerActivity activity;

    @Override
    public final void onClick(View v) {
        // The button shows the action the next click will take: the play image while paused, the
        // pause image while playing.
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play_button_up_down);
            MediaPlayerActivity.getPlayer(activity).pause();
        }
        else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause_button_up_down);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
