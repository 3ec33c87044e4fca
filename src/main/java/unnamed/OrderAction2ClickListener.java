/*
 * Handles a tap on an order's second action by building a confirmation AlertDialog titled with
 * that action. OK runs OrderActionDialogListener, and Cancel runs MyOrderDialogDismissListener on
 * the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * An order's second action asks first; OK opens it (OrderActionDialogListener).
 */
public final class OrderAction2ClickListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final OrderGroup orderGroup;

	OrderAction2ClickListener(MyOrderAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		// Index 1 needs at least two actions in the order, or IndexOutOfBoundsException is thrown.
		ActionItem action = orderGroup.actions.get(1);
		// The message is the order_action_confirm string with every '#' replaced by the action
		// title; a template "Confirm #?" and title "Receive" give "Confirm Receive?".
		new AlertDialog.Builder(adapter.activity).setTitle(action.title)
				.setMessage(adapter.activity.getString(R.string.order_action_confirm).replace("#", action.title))
				.setPositiveButton(R.string.cn_ok, new OrderActionDialogListener(this))
				.setNegativeButton(R.string.cn_cancel, new MyOrderDialogDismissListener(adapter.view)).show();
	}
}
