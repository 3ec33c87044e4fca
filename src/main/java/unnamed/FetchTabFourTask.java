package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Loads one page of the tab four feed, 20 items per page.
 */
public final class FetchTabFourTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabFourTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			// Tab four uses the shared request URL with kid=4 appended.
			String str = WeShopPersonalCenterView.getRequestInfo(view).url + "&kid=4";

			HomePageInfo renew = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view), str,
					WeShopPersonalCenterView.getTabFourPage(view), 20);			
			if (renew.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabFourResultTask(this, renew));
			}
		} catch (Exception e) {
			// Only an exception posts the dismiss task. A non-success status posts nothing.
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabFourDialogTask(this));
			e.printStackTrace();
		}
	}
}
