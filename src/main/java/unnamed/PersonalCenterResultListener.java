/*
 * When an activity started with ActionLauncher.REQUEST_CODE returns, it reloads the profile on a
 * new thread, but only if the view flags a reload. The flag is cleared first, so a second result
 * does not start another reload. The result code and data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
	final WeShopPersonalCenterView view;

	public PersonalCenterResultListener(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE && WeShopPersonalCenterView.needsUserInfoReload(view)) {
			WeShopPersonalCenterView.setNeedsUserInfoReload(view, false);
			new Thread(new RefreshProfileTask(this)).start();
		}
	}
}
