/*
 * Menu click handler that starts a new ImageViewerTask for the viewer's current source id, taken
 * from the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.ImageViewerActivity;

final class OpenImageClickListener implements View.OnClickListener {

    OpenImageClickListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    private ImageViewerMenuAdapter adapter;

    @Override
    public final void onClick(View v) {
        new ImageViewerTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }

}
