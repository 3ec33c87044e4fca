/*
 * Runs on the cart view's handler with the answer from CartUpdateTask. It always closes the
 * loading dialog, then shows an alert on failure, reloads the cart after a delete (count 0), or
 * applies the new count and refreshes the totals.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * The server's answer to a change of the cart: a deleted item loads the cart again, a new count
 * shows in its row and the total; a failure is told.
 */
final class CartUpdateResultRunnable implements Runnable {
	private CartUpdateTask task;
	private LoadResult result;

	CartUpdateResultRunnable(CartUpdateTask task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopCartView.getBaseActivity(this.task.view);
		// The dialog is dismissed before branching, so it closes in every outcome.
		WeShopCartView.getLoadingDialog(this.task.view).dismiss();
		// A null result (no answer) and a refusal are both shown as an alert; a null result shows
		// the fixed string resource.
		if (this.result == null || !this.result.success) {
			new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224)
					.setMessage(this.result == null ? activity.getString(R.string.str_f) : this.result.message)
					.setNeutralButton(2131165225, new CartDialogDismissListener(this.task.view)).show();
		} else if (this.task.count == 0) {
			// After a delete the whole cart is loaded again instead of removing the row here.
			WeShopCartView.reloadCart(this.task.view);
		} else {
			// The local count changes only after the server accepts it, so a failed request leaves
			// the row as it was.
			this.task.item.count = this.task.count;
			WeShopCartView.updateSelection(this.task.view);
		}
	}
}
