/*
 * Fetches one page of the fourth tab. It appends "&kid=4" to the view's request URL and asks
 * ApiClient for the tab's current page, with 20 as the last argument. A successful result is
 * posted to the view's handler as ApplyTabFourResultTask, an unsuccessful status posts nothing,
 * and an exception posts DismissTabFourDialogTask.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class FetchTabFourTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabFourTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequestInfo(view).url + "&kid=4";

			HomePageInfo info = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view), url,
					WeShopPersonalCenterView.getTabFourPage(view), 20);			
			if (info.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabFourResultTask(this, info));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabFourDialogTask(this));
			e.printStackTrace();
		}
	}
}
