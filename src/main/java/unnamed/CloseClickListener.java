package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MediaPlayerActivity;

/**
 * Finishes the media player activity on a click of the view it is attached to; which view was
 * clicked is ignored.
 */
public final class CloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
