/*
 * Posted to the UI thread when loading orders throws, and shows the exception's message through
 * the order view, using that view's activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable
{

	OrderLoadErrorRunnable(OrderLoadRunnable task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run()
	{
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), exception.getMessage());
	}

	private OrderLoadRunnable task;
	private Exception exception;
	
}
