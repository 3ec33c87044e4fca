/*
 * Shows the status message of the order list result that WeShopMyOrderView holds, reaching the
 * view through the OrderLoadRunnable it was built with.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

final class OrderLoadStatusErrorRunnable implements Runnable
{

	OrderLoadStatusErrorRunnable(OrderLoadRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		// Posted to the root view; shows the server's message after a non-success status.
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResult(task.view).status.message);
	}

	/**
	 * Only the task's view is read; the message comes from the result stored on the view, not from
	 * the task.
	 */
	private OrderLoadRunnable task;
}
