/*
 * Fetches the detail page for the view's share item, dismisses the view's progress dialog, then
 * posts WeiboPageRunnable with the page or ShowErrorDialogTask with the exception to the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

/**
 * Loads a detail page again from the start (a retry), then shows it, or the failed status, or the
 * error with a retry.
 */
public final class LoadWeiboTask implements Runnable {
	final WeiboDetailPageView view;

	public LoadWeiboTask(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ActionItem action = WeiboDetailPageView.getShareItem(view);
			HtmlPage page = ApiClient.loadDetailPage(WeiboDetailPageView.getActivity(view), action.zid,
					action.actionId, "", action.actionParam, 1, 0, "", "", 200, action, true);
			WeiboDetailPageView.getProgressDialog(view).dismiss();
			WeiboDetailPageView.getHandler(view).post(new WeiboPageRunnable(this, page));
		} catch (Exception e) {
			// The dialog is dismissed on both paths, so a failed fetch still closes it before the
			// error is posted.
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
			WeiboDetailPageView.getHandler(view).post(new ShowErrorDialogTask(this, e));
		}
	}
}
