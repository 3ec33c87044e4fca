/*
 * Touch handler for the image viewer that toggles the bars through its controller and gives the
 * view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This runs for every touch event, each MOVE included, not once per tap.
        activity.controller.toggleBars();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                    v.requestFocus();
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

}
