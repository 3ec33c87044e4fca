/*
 * Carries a loaded page into a posted callback, which either binds it to the task's view or
 * reports its status through the view's activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

/**
 * Posted when the detail page has loaded again: the page is shown, or its failed status.
 */
final class WeiboPageRunnable implements Runnable {
	private LoadWeiboTask task;
	private HtmlPage page;

	WeiboPageRunnable(LoadWeiboTask task, HtmlPage page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public final void run() {
		// The page and its status must be non-null.
		if (page.status.success) {
			task.view.bind(page);
		} else {
			task.view.showError(WeiboDetailPageView.getActivity(task.view), page.status);
		}
	}
}
