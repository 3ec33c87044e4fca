/*
 * Handles the range dialog's confirm button. It closes the dialog, writes the range's value into
 * the submit view's buy item, and rewrites the count text from the quantity format string.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3198490.component.MyRange;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Applies the quantity chosen in the range dialog to the order being submitted.
 */
public final class QuantityRangeConfirmClickListener implements View.OnClickListener {
	private Dialog dialog;
	private MyRange quantityRange;
	private WeShopOrderSubmitView submitView;

	public QuantityRangeConfirmClickListener(final WeShopOrderSubmitView submitView, final Dialog dialog, final MyRange quantityRange) {
		this.submitView = submitView;
		this.dialog = dialog;
		this.quantityRange = quantityRange;
	}

	@Override
	public final void onClick(final View v) {
		// The dialog closes first. The chosen value is then stored and shown, e.g. 3 fills the
		// integer placeholder of the quantity string.
		dialog.dismiss();
		// The assignment changes the buy item object that getBuyItem returns, so later reads of
		// buyCount through the submit view see the new count.
		WeShopOrderSubmitView.getBuyItem(submitView).buyCount = quantityRange.getValue();
		// getValue() is read a second time here, and the string resource must hold one placeholder
		// that takes that value.
		WeShopOrderSubmitView.getCountText(submitView).setText(
				String.format(submitView.getResources().getString(R.string.submit_order_quantity_text),
						quantityRange.getValue()));
	}
}
