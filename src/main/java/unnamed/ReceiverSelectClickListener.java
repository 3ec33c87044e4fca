/*
 * Lets the user pick a receiver for the cart. With no saved address it opens the add-address
 * screen, flagged as a first, unmodified entry; otherwise it loads the address list on a new
 * thread. The progress dialog is shown first and is dismissed either after the screen has started
 * or by the loader.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

public final class ReceiverSelectClickListener implements View.OnClickListener
{

	public ReceiverSelectClickListener(WeShopOrderCartView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopOrderCartView.getProgressDialog(view).show();
		if (!WeShopOrderCartView.getCartData(view).hasAddress)
		{
			Intent intent = new Intent(WeShopOrderCartView.getActivity(view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionLauncher.ADDRESS_ADD;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			WeShopOrderCartView.getProgressDialog(view).dismiss();
		} else
		{
			(new Thread(new ReceiverInfoLoadRunnable(this))).start();
		}
	}

	final WeShopOrderCartView view;
	
}
