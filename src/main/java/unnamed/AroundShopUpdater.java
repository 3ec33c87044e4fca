/*
 * Runs on the around view's handler after AroundShopLoader and chooses between three outcomes for
 * a fetched page.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAroundView;

/**
 * Shows a fetched page of shops in the around view, or the server's message when it failed, or
 * the generic error when nothing came back.
 */
public final class AroundShopUpdater implements Runnable {
	private WeShopAroundView parent;
	private ShopListResult result;

	public AroundShopUpdater(WeShopAroundView parent, ShopListResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		// The dialog is dismissed before any branch, so it closes in all three outcomes.
		WeShopAroundView.getProgressDialog(parent).dismiss();
		if (result == null) {
			ActionLauncher.showError(WeShopAroundView.getActivity(parent),
					WeShopAroundView.getActivity(parent).getString(R.string.str_f), null);
		} else if (!result.status.success) {
			// The status object is passed along with its message, so showError can act on the
			// failed status.
			ActionLauncher.showError(WeShopAroundView.getActivity(parent), result.status.message, result.status);
		} else {
			WeShopAroundView.showShops(parent, result);
		}
	}
}
