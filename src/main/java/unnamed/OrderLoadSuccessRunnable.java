package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

final class OrderLoadSuccessRunnable implements Runnable
{

	OrderLoadSuccessRunnable(OrderLoadRunnable orderloadrunnable)
	{
		task = orderloadrunnable;
	}

	@Override
	public final void run()
	{
		// Posted to the root view; shows the server's message after a non-success status.
		WeShopMyOrderView.showMessage(task.task, WeShopMyOrderView.getActivity(task.task), WeShopMyOrderView.getOrderResult(task.task).status.message);
	}

	private OrderLoadRunnable task;
}
