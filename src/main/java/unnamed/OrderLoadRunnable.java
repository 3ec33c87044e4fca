package unnamed;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;

/**
 * Loads one page of 20 orders for the session user; the page number comes from the view.
 */
public final class OrderLoadRunnable implements Runnable
{

	final WeShopMyOrderView task;

	public OrderLoadRunnable(WeShopMyOrderView weshopmyorderview)
	{
		task = weshopmyorderview;
	}

	@Override
	public final void run()
	{
		// The flag is cleared on a non-success status, in the catch block below if the request
		// throws, and by OrderRefreshRunnable on success.
		WeShopMyOrderView.setLoading(task, true);
		try
		{
			WeShopMyOrderView.setOrderResult(task, ApiClient.getOrders(WeShopMyOrderView.getActivity(task), MyApplication.userId, 20, WeShopMyOrderView.getPage(task)));
			// A non-success status only shows the server message; success hands off to
			// postRefresh.
			if (!WeShopMyOrderView.getOrderResult(task).status.success)
			{
				WeShopMyOrderView.setLoading(task, false);
				WeShopMyOrderView.getRootView(task).post(new OrderLoadSuccessRunnable(this));
			}
			else
				WeShopMyOrderView.postRefresh(task);
		} catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopMyOrderView.setLoading(task, false);
			WeShopMyOrderView.getRootView(task).post(new OrderLoadErrorRunnable(this, exception));
		}
	}
}
