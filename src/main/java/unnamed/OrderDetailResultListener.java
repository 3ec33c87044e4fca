/*
 * Reloads an order detail page when a screen it opened reports a change. It also sets the
 * activity's result to 60235, so the screen that opened the detail page learns of the change too.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopOrderDetailPage;

/**
 * A screen opened from the order detail changed the order (an evaluation ends with 222, the
 * other order screens with 60235): the order loads again, and the page passes the change on.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
	private final WeShopOrderDetailPage page;

	public OrderDetailResultListener(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every other result code, including a plain cancel, is ignored.
		if (resultCode == 222 || resultCode == 60235) {
			// Both 222 and 60235 are passed upward as 60235, so the opener only has to check one
			// code.
			WeShopOrderDetailPage.getActivity(page).setResult(60235);
			WeShopOrderDetailPage.reload(page);
		}
	}
}
