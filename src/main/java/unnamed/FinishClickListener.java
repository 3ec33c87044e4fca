/*
 * Click handler that closes the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    private ImageViewerActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
