/*
 * Shows a failed submit's error on the cart view, reached through the nested
 * task.task.listener.view chain of the submit runnable.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

final class OrderSubmitErrorRunnable implements Runnable
{

	/**
	 * result may be null, which stands for a submit that produced no answer.
	 */
	OrderSubmitErrorRunnable(OrderSubmitRunnable task, OrderSubmitResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		// Posted after a failed submit; shows the server's message on the cart view, or the network
		// error when there is no result.
		WeShopOrderCartView.showMessage(task.task.listener.view, WeShopOrderCartView.getActivity(task.task.listener.view), result == null
				? WeShopOrderCartView.getActivity(task.task.listener.view).getString(R.string.str_f) : result.status.message);
	}

	/**
	 * The submit runnable that posted this, used only to reach the cart view.
	 */
	private OrderSubmitRunnable task;
	/**
	 * When null, the generic str_f text is shown instead of a status message.
	 */
	private OrderSubmitResult result;
	
}
