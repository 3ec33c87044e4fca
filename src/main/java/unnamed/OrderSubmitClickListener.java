/*
 * Starts order submission from the cart. When a receiver is set, it shows the progress dialog and
 * posts the preparation step to the root view; otherwise it shows a fixed message and submits
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

public final class OrderSubmitClickListener implements View.OnClickListener
{

	public OrderSubmitClickListener(WeShopOrderCartView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopOrderCartView.getCartData(this.view).receiver != null)
		{
			WeShopOrderCartView.getProgressDialog(this.view).show();
			WeShopOrderCartView.getRootView(this.view).post(new OrderSubmitPrepareRunnable(this));
		} else
		{
			WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01");
		}
	}

	final WeShopOrderCartView view;
	
}
