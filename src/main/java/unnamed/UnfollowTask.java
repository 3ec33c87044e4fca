/*
 * Runs off the UI thread to unfollow the user shown in a personal-center view, using the view's
 * context and the link URL from its user info. Only a successful answer reaches the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Ends following the user through the user's link URL. On success, UnfollowResultRunnable is posted
 * with the answer.
 */
public final class UnfollowTask implements Runnable {
	/**
	 * The view supplies the context, the user info and the handler this task posts to.
	 */
	final WeShopPersonalCenterView view;

	public UnfollowTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		try{
			UnfollowResult info = ApiClient.unfollow(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getUserInfo(view).link.url);
			// A failed status is dropped silently, like an exception.
			if(info.status.success){
				WeShopPersonalCenterView.getHandler(view).post(new UnfollowResultRunnable(this, info));
			}
		}catch(Exception ex){
			// Failures are only logged, and nothing is posted.
			ex.printStackTrace();
		}
	}
}
