/*
 * Click handler that goes from the image dialog to the full image viewer. It passes the dialog's
 * source id on as the SourceID extra and starts ImageViewerActivity. It then finishes the dialog
 * so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ImageViewDialogActivity;
import cn.ralrotra.client3198490.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
