/*
 * Fetches one page of the second tab. It appends "&kid=2" to the view's request URL and requests
 * the tab's current page with 20. Unlike the other fetch tasks, it stores the returned page, page
 * count and last-page flag itself before posting ApplyTabTwoResultTask. An exception posts
 * DismissTabTwoDialogTask instead.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class FetchTabTwoTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabTwoTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequestInfo(view).url + "&kid=2";
			HomePageInfo info = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view), url,
					WeShopPersonalCenterView.getTabTwoPage(view), 20);
			if (info.status.success) {
				// Paging state and isLastPage are set here, before the result is posted.
				// ApplyTabTwoResultTask therefore reads the new page index.
				WeShopPersonalCenterView.setTabTwoPage(view, info.paging.currentPage);
				WeShopPersonalCenterView.setTabTwoPageCount(view, info.paging.pageCount);
				// For example, a response for page 2 with a page count of 2 sets isLastPage, while
				// page 1 of 2 clears it.
				if (WeShopPersonalCenterView.getTabTwoPage(view) == WeShopPersonalCenterView.getTabTwoPageCount(view)) {
					WeShopPersonalCenterView.getListView(view).isLastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(view).isLastPage = false;
				}

				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabTwoResultTask(this,info));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabTwoDialogTask(this));			
			e.printStackTrace();
		}
	}
}
