/*
 * An AsyncTask that fetches one order's detail in the background with the page's action parameter.
 * On the UI thread it either shows the order on the page or hides the loading view and shows an
 * error through ActionLauncher.showError.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderDetailPage;

/**
 * Loads the order that the page's action names; a failure shows its message.
 */
public final class OrderDetailLoadTask extends AsyncTask<Object, Object, OrderDetail> {
	private final WeShopOrderDetailPage page;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask runs the latter after the
	 * former has finished.
	 */
	private Exception error;

	public OrderDetailLoadTask(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	protected OrderDetail doInBackground(Object... params) {
		try {
			// The order is named by the actionParam of the page's ActionItem.
			return ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getAction(page).actionParam);
		} catch (Exception e) {
			// The exception is kept rather than printed, so its message can be shown on the UI
			// thread.
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderDetail order) {
		// A null result is treated as a failure, and error's message is shown with no status.
		if (order == null) {
			WeShopOrderDetailPage.getLoadingView(page).setVisibility(View.GONE);
			ActionLauncher.showError(WeShopOrderDetailPage.getActivity(page), error.getMessage(), null);
		} else if (!order.status.success) {
			WeShopOrderDetailPage.getLoadingView(page).setVisibility(View.GONE);
			// Here the server answered, so its status message goes out together with the status
			// object.
			ActionLauncher.showError(WeShopOrderDetailPage.getActivity(page), order.status.message, order.status);
		} else {
			// On success, the loading view is left for showOrder to deal with.
			WeShopOrderDetailPage.showOrder(page, order);
		}
	}
}
