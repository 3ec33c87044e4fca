/*
 * Web view client for the image viewer that reports load errors in a long toast made of a
 * localized prefix and the error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3198490.ImageViewerActivity;
import cn.ralrotra.client3198490.R;

public final class ImageViewerWebClient extends WebViewClient {

    private ImageViewerActivity activity;

    public ImageViewerWebClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }    

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, this.activity.getString(R.string.html_error) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // This override only calls the base method and adds nothing.
        super.onPageFinished(view, url);
    }
}
