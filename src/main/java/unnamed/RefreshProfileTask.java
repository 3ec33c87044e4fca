/*
 * Fetches page 1 of the view's request URL with 20 on the thread it is started on. On success it
 * stores the returned userInfo on the view and posts UpdateProfileViewTask to the handler to
 * redraw the labels. A failed status does nothing, and an exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class RefreshProfileTask implements Runnable {
	final PersonalCenterResultListener listener;

	RefreshProfileTask(PersonalCenterResultListener personalCenterResultListener) {
		listener = personalCenterResultListener;
	}

	@Override
	public final void run() {
		try {
			HomePageInfo info = ApiClient.getHomePageInfo(WeShopPersonalCenterView.getContext(listener.view),WeShopPersonalCenterView.getRequestInfo(listener.view).url,1,20);

			if (info.status.success) {
				WeShopPersonalCenterView.setUserInfo(listener.view, info.userInfo);
				WeShopPersonalCenterView.getHandler(listener.view).post(new UpdateProfileViewTask(this));
			}
		} catch (Exception e) {						
			e.printStackTrace();
		}
	}
}
