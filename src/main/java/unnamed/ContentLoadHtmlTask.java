/*
 * Runnable that loads the content view's generated HTML into its web view with network images
 * blocked.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ContentLoadHtmlTask implements Runnable {
	public ContentLoadHtmlTask(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public void run() {
		try {
			contentView.webView.getSettings()
					.setBlockNetworkImage(true);
			ApiClient.log("ZhuiDebug", "ReadyLoadData");
			// The base URL and history URL are passed as empty strings. Any exception, for example
			// from getHtml, is swallowed.
			contentView.webView.loadDataWithBaseURL("",
					contentView.getHtml(), "text/html",
					"utf-8", "");
			ApiClient.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}

	}

}
