/*
 * Drives the quantity flow of the order form. Each open copies buyCount into the pending count and
 * clears the changed flag. QuantityChangeListener updates the pending count as the picker moves.
 * The confirm and cancel listeners close the dialog, and confirm may start a price query. These
 * helpers reach the order view through this listener's orderView field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.MyRange;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Opens the quantity picker. The dialog is built once and reused, so later clicks only set its
 * count back to buyCount and show it again with its existing listeners.
 */
public final class QuantityDialogClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public QuantityDialogClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Resetting both values on every open means isCountChanged reflects only moves made during
		// this session.
		WeShopOrderSubmitView.setNewCount(orderView, WeShopOrderSubmitView.getBuyItem(orderView).buyCount);  // 先保存下
		WeShopOrderSubmitView.setCountChanged(orderView, false);
		// getCountDialog is null only before the first open; after that the dialog is stored on
		// the view and reused.
		if (WeShopOrderSubmitView.getCountDialog(orderView) == null) {
			WeShopOrderSubmitView.setCountDialog(orderView, new Dialog(WeShopOrderSubmitView.getActivity(orderView)));
			WeShopOrderSubmitView.getCountDialog(orderView).requestWindowFeature(
					Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(orderView).setContentView(
					R.layout.order_submit_number_dialog);
			WeShopOrderSubmitView.getCountDialog(orderView).show();

			final TextView textView = (TextView) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(
					R.id.n);
			// This view is given maxCount as its text, the same limit passed to the picker below.
			textView.setText(WeShopOrderSubmitView.getBuyItem(orderView).maxCount
					+ "");
			// max设计赋值
			MyRange myRange = (MyRange) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.range);
			// setMax runs only on this first build, so later opens reuse whatever max was set
			// then.
			myRange.setCount(WeShopOrderSubmitView.getBuyItem(orderView).buyCount);
			myRange.setMax(WeShopOrderSubmitView.getBuyItem(orderView).maxCount);
			myRange.setOnChange(new QuantityChangeListener(this));

			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.sure)
					.setOnClickListener(new QuantityConfirmClickListener(this));

			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.cancel)
					.setOnClickListener(new QuantityCancelClickListener(this));
		} else {
			// A change that was cancelled is undone: the picker shows buyCount again.
			((MyRange) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.range)).setCount(WeShopOrderSubmitView.getBuyItem(orderView).buyCount);
			WeShopOrderSubmitView.getCountDialog(orderView).show();
		}
	}

}
