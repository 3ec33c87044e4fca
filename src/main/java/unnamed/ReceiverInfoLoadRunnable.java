/*
 * Runs off the UI thread to fetch the receiver addresses, then opens the address management screen
 * with them for a result. The progress dialog shown by ReceiverSelectClickListener is dismissed
 * both on success and on failure, and on failure no screen opens.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

final class ReceiverInfoLoadRunnable implements Runnable
{

	ReceiverInfoLoadRunnable(ReceiverSelectClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			ReceiverAddress receiverAddress = ApiClient.getReceiverAddresses(WeShopOrderCartView.getActivity(listener.view));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionLauncher.ADDRESS_MANAGE;
			intent.putExtra("ReceiverInfo", receiverAddress);
			intent.putExtra("ActionItem", actionItem);
			// The shared request code is the one ReceiverResultListener checks before it reads a
			// result.
			WeShopOrderCartView.getActivity(listener.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
		} catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
		}
	}

	private ReceiverSelectClickListener listener;
	
}
