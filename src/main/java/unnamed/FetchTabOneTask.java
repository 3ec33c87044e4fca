/*
 * Fetches one page of the first tab from the view's request URL unchanged, using the tab's current
 * page and 20. On success it posts ApplyTabOneResultTask to the view's handler, and on an
 * exception it posts DismissTabOneDialogTask.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class FetchTabOneTask implements Runnable {
	final WeShopPersonalCenterView view;

	public FetchTabOneTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try {
			HomePageInfo info = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(view),WeShopPersonalCenterView.getRequestInfo(view).url,WeShopPersonalCenterView.getTabOnePage(view),20);
			if (info.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new ApplyTabOneResultTask(this,info));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissTabOneDialogTask(this));
			e.printStackTrace();
		}
	}
	
}
