/*
 * Uses two things of the check task. Its progress dialog is dismissed first, and then a new alert,
 * with one OK button and no listener, is shown on its owner's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.R;

/**
 * Runs on the UI thread when the check found the order unpaid: closes the question and says so;
 * the payment screen stays.
 */
final class PayCheckFailureTask implements Runnable {
	private PayCheckTask owner;

	PayCheckFailureTask(PayCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.dialog.dismiss();
		new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(R.string.app_name_str)
				.setMessage(R.string.pay_check_unpaid).setPositiveButton(R.string.cn_ok, null).show();
	}
}
