/*
 * Touch handler that toggles the image viewer's bars through its controller on each touch event.
 * It returns false so the view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.controller.toggleBars();
        return false;
    }

}
