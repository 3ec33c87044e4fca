/*
 * Fetches one page of the third tab. It appends "&kid=3" to the view's request URL and requests
 * the tab's current page with 20. On success it posts ApplyTabThreeResultTask to the view's
 * handler, and on an exception it posts DismissTabThreeDialogTask.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class FetchTabThreeTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabThreeTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequestInfo(view).url + "&kid=3";
			HomePageInfo info = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view), url,
					WeShopPersonalCenterView.getTabThreePage(view), 20);
			if (info.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabThreeResultTask(this, info));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabThreeDialogTask(this));
			e.printStackTrace();
		}
	}

}
