/*
 * Runs on the UI thread after an order page has loaded successfully. It appends the page's orders
 * to the view's order list, shows them through the list adapter, and then clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;


public final class OrderRefreshRunnable implements Runnable
{

	public OrderRefreshRunnable(WeShopMyOrderView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// The loading indicator is hidden whether or not any orders came back.
		WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
		// An empty page leaves the list and the adapter as they were, but the loading flag is
		// still cleared below.
		if (WeShopMyOrderView.getOrderResult(view).orders.size() > 0)
		{
			for (OrderGroup orderGroup : WeShopMyOrderView.getOrderResult(view).orders)
			{
				WeShopMyOrderView.getOrderList(view).add(orderGroup);
			}

			// later pages reuse the existing adapter, the first page creates it
			if (WeShopMyOrderView.getPageIndex(view) > 1)
			{
				WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrderList(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			} else
			{
				WeShopMyOrderView.setAdapter(view, new MyOrderAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getCallback(view), WeShopMyOrderView.getOrderList(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view, false);
	}

	private WeShopMyOrderView view;
}
