package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable
{

	OrderLoadErrorRunnable(OrderLoadRunnable orderloadrunnable, Exception exception1)
	{
		task = orderloadrunnable;
		exception = exception1;
	}

	@Override
	public final void run()
	{
		// Shows the exception's message, which can be null for exceptions created without one.
		WeShopMyOrderView.showMessage(task.task, WeShopMyOrderView.getActivity(task.task), exception.getMessage());
	}

	private OrderLoadRunnable task;
	private Exception exception;
	
}
