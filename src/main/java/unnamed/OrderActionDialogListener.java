/*
 * Handles the confirm choice of the dialog for an order's second action. It completes that
 * action's parameter string with the first product's item and order ids and the seller uid, marks
 * the action pending, and launches it in the order view's container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

final class OrderActionDialogListener implements DialogInterface.OnClickListener
{

	OrderActionDialogListener(OrderAction2ClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Each key is appended only when it is absent, so confirming again does not add it a
		// second time.
		if (listener.orderGroup.actions.get(1).actionParam.indexOf("itemid") < 0)
			listener.orderGroup.actions.get(1).actionParam += "&itemid=" + listener.orderGroup.products.get(0).itemId;
		if (listener.orderGroup.actions.get(1).actionParam.indexOf("OID") < 0)
			listener.orderGroup.actions.get(1).actionParam += "&OID=" + listener.orderGroup.products.get(0).orderId;
		if (listener.orderGroup.actions.get(1).actionParam.indexOf("toUID") < 0)
			listener.orderGroup.actions.get(1).actionParam += "&toUID=" + listener.orderGroup.sellerUid;
		listener.orderGroup.actions.get(1).pending = true;
		ActionLauncher.open(listener.adapter.activity, listener.orderGroup.actions.get(1), WeShopMyOrderView.getContainer(listener.adapter.view), null, null);
	}

	private OrderAction2ClickListener listener;
	
}
