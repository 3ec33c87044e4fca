package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Loads one page of the tab two feed, 20 items per page.
 */
public final class FetchTabTwoTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabTwoTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			// Tab two uses the shared request URL with kid=2 appended.
			String str = WeShopPersonalCenterView.getRequestInfo(view).url + "&kid=2";
			HomePageInfo renew = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view), str,
					WeShopPersonalCenterView.getTabTwoPage(view), 20);
			if (renew.status.success) {
				// Paging state and isLastPage are set here, before the result is posted.
				// ApplyTabTwoResultTask therefore reads the new page index.
				WeShopPersonalCenterView.setTabTwoPage(view, renew.paging.currentPage);
				WeShopPersonalCenterView.setTabTwoPageCount(view, renew.paging.pageCount);
				if (WeShopPersonalCenterView.getTabTwoPage(view) == WeShopPersonalCenterView.getTabTwoPageCount(view)) {
					WeShopPersonalCenterView.getListView(view).isLastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(view).isLastPage = false;
				}

				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabTwoResultTask(this,renew));
			}
		} catch (Exception e) {
			// Only an exception posts the dismiss task.
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabTwoDialogTask(this));			
			e.printStackTrace();
		}
	}
}
