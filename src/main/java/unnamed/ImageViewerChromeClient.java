/*
 * Passes the web view's load progress to the image viewer activity's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3198490.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 45 becomes 4500.
        activity.setProgress(progress * 100);
    }

}
