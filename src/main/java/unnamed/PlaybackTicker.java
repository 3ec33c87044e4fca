/*
 * Runs on the player's scheduled executor and posts the UI update to the activity's handler. This
 * way the views are touched on the handler's thread, not the executor's.
 */
package unnamed;

import cn.ralrotra.client3198490.MediaPlayerActivity;

final class PlaybackTicker implements Runnable {

    final PlayerPreparedListener owner;

    PlaybackTicker(PlayerPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(owner.activity).post(
                new PlaybackProgressUpdater(this));
    }

}
