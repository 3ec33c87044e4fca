/*
 * Starts a fresh load filtered by a tapped image. The page is reset to 1, the image's param
 * becomes the request's actionParam, and clear-on-load is set so the refresher empties both lists.
 * Then the progress dialog is shown and the load task runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class ImageClickListener implements View.OnClickListener {

    private ImageGridAdapter adapter;
    private ImageItem image;

    ImageClickListener(ImageGridAdapter adapter, ImageItem image) {
        this.adapter = adapter;
        this.image = image;
    }

    public final void onClick(View v) {
        // Page 1 makes the refresher install a new adapter instead of reusing the old one.
        CListGridImgTxtView.setPage(this.adapter.view, 1);
        CListGridImgTxtView.getRequest(this.adapter.view).actionParam = image.param;
        CListGridImgTxtView.setClearOnLoad(this.adapter.view, true);
        CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
        (new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view))).start();
    }
}
