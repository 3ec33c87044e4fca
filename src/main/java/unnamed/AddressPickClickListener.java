/*
 * Opens the cart data's action through ActionLauncher from the cart view's activity when the bound
 * view is clicked, passing no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

public final class AddressPickClickListener implements View.OnClickListener
{

	public AddressPickClickListener(WeShopOrderCartView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.open(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartData(view).action, null);
	}

	private WeShopOrderCartView view;
	
}
