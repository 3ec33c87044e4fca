/*
 * Closes the quantity dialog without querying a price or touching buyCount, so the pending count
 * is dropped the next time the dialog opens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener implements View.OnClickListener {
	private QuantityDialogClickListener parent;

	QuantityCancelClickListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(parent.orderView).dismiss();
	}

}
