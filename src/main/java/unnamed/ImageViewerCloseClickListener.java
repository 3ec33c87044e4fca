/*
 * Click listener bound to one viewer that calls its controller's close, which finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

/**
 * Leaves the closing to the viewer's controller instead of finishing the activity here.
 */
public final class ImageViewerCloseClickListener implements View.OnClickListener {

    private ImageViewerActivity activity;

    public ImageViewerCloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.controller.close();
    }
}
