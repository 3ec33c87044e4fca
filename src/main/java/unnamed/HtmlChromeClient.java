/*
 * Chrome client for the HTML activity's web view that handles file-input chooser requests and
 * JavaScript alerts, wrapping the WebChromeClient given to the parent constructor. Each chooser
 * variant first stores the page's ValueCallback on the activity, so the callback stays reachable
 * after the chooser returns. It then starts a system chooser with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3198490.HtmlModeActivity;
import cn.ralrotra.client3198490.MyWebChromeClient;
import cn.ralrotra.client3198490.R;

final class HtmlChromeClient extends MyWebChromeClient {

    private HtmlModeSetupTask holder;

    HtmlChromeClient(HtmlModeSetupTask task, WebChromeClient client) {
        super(client);
        this.holder = task;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setFilePathCallback(holder.host.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        holder.host.activity.startActivityForResult(Intent.createChooser(i, holder.host.activity.getString(R.string.html_choose_image)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setFilePathCallback(holder.host.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        holder.host.activity.startActivityForResult(Intent.createChooser(i, holder.host.activity.getString(R.string.html_choose_image)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // Unlike the other variants, this one returns without opening a chooser when a callback is
        // already stored, and it accepts any MIME type.
        if (HtmlModeActivity.getFilePathCallback(holder.host.activity) != null)
            return;
        HtmlModeActivity.setFilePathCallback(holder.host.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        holder.host.activity.startActivityForResult(Intent.createChooser(i, holder.host.activity.getString(R.string.btn_choose_file)),
                1);
    }

    @Override
    public final boolean onJsAlert (WebView view, String url, String message, JsResult result) {
        // Shows the alert text in its own non-cancelable dialog with one confirm button. It then
        // cancels the JsResult at once and returns true, so WebView shows no default alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.host.activity)
                .setTitle(2131165224)
                .setMessage(message)
                .setNegativeButton(R.string.btn_confirm, new JsAlertClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }

}
