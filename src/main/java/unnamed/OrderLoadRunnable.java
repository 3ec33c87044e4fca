package unnamed;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;

/**
 * Loads one page of 20 orders for the session user; the page number comes from the view.
 */
public final class OrderLoadRunnable implements Runnable
{

	final WeShopMyOrderView view;

	public OrderLoadRunnable(WeShopMyOrderView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The flag is cleared on a non-success status, in the catch block below if the request
		// throws, and by OrderRefreshRunnable on success.
		WeShopMyOrderView.setLoading(view, true);
		try
		{
			WeShopMyOrderView.setOrderResult(view, ApiClient.getOrders(WeShopMyOrderView.getActivity(view), MyApplication.userId, 20, WeShopMyOrderView.getPageIndex(view)));
			// A non-success status only shows the server message; success hands off to
			// postRefresh.
			if (!WeShopMyOrderView.getOrderResult(view).status.success)
			{
				WeShopMyOrderView.setLoading(view, false);
				WeShopMyOrderView.getRootView(view).post(new OrderLoadStatusErrorRunnable(this));
			}
			else
				WeShopMyOrderView.postRefresh(view);
		} catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopMyOrderView.setLoading(view, false);
			WeShopMyOrderView.getRootView(view).post(new OrderLoadErrorRunnable(this, exception));
		}
	}
}
