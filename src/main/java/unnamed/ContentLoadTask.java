/*
 * Loads one page of content in the background. It reads display preferences, fetches the page
 * through ApiClient, and then posts success or error handling to the UI handler. A run is skipped
 * while the view's loading flag is set. Every outcome dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ContentLoadTask implements Runnable {

	public ContentLoadTask(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	final ContentShowView contentView;

	@Override
	public void run() {
		try {
			// The flag is cleared on success and on exception, but not when the status reports
			// failure, so later runs are skipped after a failed status.
			if (!contentView.loading) {
				ApiClient.log("ZhuiDebug", "screenwidth"
						+ contentView.screenwidth + ":");
				contentView.loading = true;
				// Page 1 starts a fresh content buffer. Higher pages keep the existing webcontent.
				if (contentView.CurrentPage == 1) {
					contentView.webcontent = new StringBuilder();
				}
				int noOptimize = contentView.preferences
						.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.preferences
						.getBoolean("NightMode", false);
				contentView.page = ApiClient
						.loadPage(contentView.context,
								contentView.action.zid,
								contentView.action.actionId,
								contentView.sourceId,
								contentView.action.actionParam,
								contentView.CurrentPage,
								noOptimize, contentView.NavID,
								contentView.Refresh,
								contentView.screenwidth,
								contentView.action,
								contentView.Refresh == "1");
				// Refresh is reset so that a later run, such as loading the next page, is not
				// treated as a refresh.
				contentView.Refresh = "0";
				contentView.progressDialog.dismiss();
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (contentView.page.status.success) {
					contentView.mHandler
							.post(new ContentLoadedRunnable(this));
					contentView.loading = false;
				} else {
					contentView.progressDialog.dismiss();
					contentView.GetActionDialog(contentView.context, contentView.page.status);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			// The exception is passed to ContentErrorRunnable on the handler's thread.
			contentView.mHandler
					.post(new ContentErrorRunnable(this, e));
		}
	}

}
