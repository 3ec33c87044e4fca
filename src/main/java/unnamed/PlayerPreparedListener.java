/*
 * Runs once the media player is prepared. It swaps the loading view for the time view, sets a
 * fixed title and starts playback. It then schedules a PlaybackTicker every 1000 ms after a first
 * delay of 1000 ms.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3198490.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayerActivity activity;

    public PlayerPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");

        mp.start();

        // Each tick posts a PlaybackProgressUpdater to the activity's handler; the schedule
        // repeats until the executor is shut down.
        MediaPlayerActivity.getExecutor(activity).scheduleAtFixedRate(
                new PlaybackTicker(this),
                1000,
                1000,
                TimeUnit.MILLISECONDS);
    }

}
