/*
 * A Runnable that calls WeShopPersonalCenterView.refresh on the held view; the caller chooses
 * which thread runs it.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	private WeShopPersonalCenterView view;

	public PersonalCenterRefreshTask(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(view);
	}
}
