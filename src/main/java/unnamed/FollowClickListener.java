/*
 * Reads the view's current user info on every click, and starts an UnfollowTask on a new thread
 * only when that info says the user is followed. For a user who is not followed, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * The follow button of a user's home page: for a followed user it ends the follow.
 */
public final class FollowClickListener implements View.OnClickListener {
	private WeShopPersonalCenterView view;

	public FollowClickListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopPersonalCenterView.getUserInfo(this.view).followed) {
			// The task runs off the UI thread, so any view change it makes has to be posted back
			// to that thread.
			new Thread(new UnfollowTask(this.view)).start();
		}
	}
}
