/*
 * Sets up the HTML mode activity and starts its first page load. It resets the title, takes the
 * start URL from webModeInfo, and looks up the toolbar and its buttons, storing each on the
 * activity through static setters. Depending on webModeInfo.showToolbar it then hides some
 * controls or wires listeners to them, and each listener receives this task so it can reach the
 * activity through host. Finally it configures the WebView and loads the URL. The setters must run
 * before the matching getters, which read back the stored views.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.HtmlModeActivity;
import cn.ralrotra.client3198490.JavascriptInterface;
import cn.ralrotra.client3198490.R;

final class HtmlModeSetupTask implements Runnable {
    final HtmlLoader host;

    HtmlModeSetupTask(final HtmlLoader loader) {
        super();
        this.host = loader;
    }

    @Override
    public final void run() {
        // url is set before loading because loadUrl and the log line both read this field.
        this.host.activity.title = "";
        this.host.activity.url = this.host.activity.webModeInfo.startUrl;
        HtmlModeActivity.setToolbar(this.host.activity,
                (LinearLayout) this.host.activity.findViewById(R.id.toolbar));
        HtmlModeActivity
                .setBackButton(
                        this.host.activity,
                        (ImageView) this.host.activity
                                .findViewById(R.id.webMode_backButton));
        HtmlModeActivity
                .setForwardButton(
                        this.host.activity,
                        (ImageView) this.host.activity
                                .findViewById(R.id.webMode_forwardButton));
        HtmlModeActivity.setMenuButton(this.host.activity,
                (ImageView) this.host.activity.findViewById(R.id.homeButton));
        HtmlModeActivity
                .setRefreshButton(
                        this.host.activity,
                        (ImageView) this.host.activity
                                .findViewById(R.id.webMode_refreshButton));
        HtmlModeActivity
                .setHomeButton(
                        this.host.activity,
                        (ImageView) this.host.activity
                                .findViewById(R.id.webMode_homeButton));
        HtmlModeActivity
                .setCloseButton(
                        this.host.activity,
                        (ImageView) this.host.activity
                                .findViewById(R.id.webMode_closeButton));
        // The close button is hidden in both branches.
        HtmlModeActivity.getCloseButton(this.host.activity).setVisibility(
                View.GONE);
        // Without the toolbar, the home, menu and toolbar views are hidden and no button gets a
        // listener.
        if (!this.host.activity.webModeInfo.showToolbar) {
            HtmlModeActivity.getHomeButton(this.host.activity).setVisibility(
                    View.GONE);
            HtmlModeActivity.getMenuButton(this.host.activity).setVisibility(
                    View.GONE);
            HtmlModeActivity.getToolbar(this.host.activity).setVisibility(
                    View.GONE);
        } else {
            HtmlModeActivity.getBackButton(this.host.activity)
                    .setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(this.host.activity)
                    .setOnClickListener(new HtmlForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(this.host.activity)
                    .setOnClickListener(new HtmlRefreshClickListener(this));
            HtmlModeActivity.getHomeButton(this.host.activity)
                    .setOnClickListener(new HtmlHomeClickListener(this));
            // The home button gets both a click and a touch listener; the menu button gets only a
            // touch listener.
            HtmlModeActivity.getHomeButton(this.host.activity)
                    .setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getMenuButton(this.host.activity)
                    .setOnTouchListener(new ToolbarTouchListener(this));
        }
        this.host.activity.webView = (WebView) this.host.activity
                .findViewById(R.id.htmlviewer);
        // JavaScript is on; form data and password saving and zoom are off.
        this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
        this.host.activity.webView.getSettings().setSaveFormData(false);
        this.host.activity.webView.getSettings().setSavePassword(false);
        this.host.activity.webView.getSettings().setSupportZoom(false);
        this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
        // Database and DOM storage are enabled for pages that use web storage.
        this.host.activity.webView.getSettings().setDatabaseEnabled(true);
        this.host.activity.webView.getSettings().setDomStorageEnabled(true);
        this.host.activity.webView
                .setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        this.host.activity.webView.setOnTouchListener(new TouchFocusListener(this));
        this.host.activity.webView
                .setDownloadListener(new WebViewDownloadListener(this));
        // Multiple windows are turned off here, while JavaScript is still allowed to open windows
        // automatically.
        this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
        this.host.activity.webView.getSettings().setUseWideViewPort(true);
        this.host.activity.webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NORMAL);
        this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                true);
        // The JavascriptInterface, bound to the activity, is exposed to page scripts under a fixed
        // name.
        this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(
                this.host.activity), "zhuievent");
        // Both clients are set before loadUrl so the first page load already goes through them.
        this.host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Network images are blocked before the first load, so that page starts loading without
        // remote images.
        this.host.activity.webView.getSettings().setBlockNetworkImage(true);
        this.host.activity.webView.loadUrl(this.host.activity.url);
        // The URL is logged after the load has been started.
        ApiClient.log("AcmeDebug", this.host.activity.url);
    }
}
