/*
 * Updates the media player's time text and progress bar; it does nothing while the player is not
 * playing.
 */
package unnamed;

import cn.ralrotra.client3198490.MediaPlayerActivity;

final class PlaybackProgressUpdater implements Runnable {

    private PlaybackTicker owner;

    PlaybackProgressUpdater(PlaybackTicker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying()) {
            float position = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();

            MediaPlayerActivity.getTimeView(owner.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            // position is a float, so the division keeps its fraction; e.g. 30000 ms of 120000 ms
            // with a max of 1000 gives 0.25 * 1000 = 250.
            MediaPlayerActivity.getProgressBar(owner.owner.activity).setProgress(
                    (int) (position / duration * MediaPlayerActivity.getProgressBar(owner.owner.activity).getMax()));
        }
    }

}
