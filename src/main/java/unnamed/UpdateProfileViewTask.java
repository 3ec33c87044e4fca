/*
 * Redraws the follow and fan labels from the user info that RefreshProfileTask stored, running
 * through the view's handler. A followed user gets one string plus the follow icon animation;
 * otherwise another string with "TA" appended is shown.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class UpdateProfileViewTask implements Runnable {
	private RefreshProfileTask task;

	UpdateProfileViewTask(RefreshProfileTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (WeShopPersonalCenterView.getUserInfo(task.listener.view).followed) {
			WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165587));
			WeShopPersonalCenterView.getFollowIcon(task.listener.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(task.listener.view));
		} else {
			WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165581) + "TA");
		}

		// The fan label is the resource string, a space and fansCount, so twelve fans gives the
		// string followed by " 12".
		WeShopPersonalCenterView.getFansText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getUserInfo(task.listener.view).fansCount);
	}
}
