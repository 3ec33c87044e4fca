/*
 * Shows an error alert over the shake view's activity with fixed title and message resources and
 * one negative button handled by ShakeDismissClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialogRunnable(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// An exception while building or showing the dialog is printed and not rethrown, so no
		// dialog appears.
		try {
			AlertDialog.Builder b = new AlertDialog.Builder(
					CShakeView.getActivity(shakeView));

			b.setIcon(2130837672).setTitle(2131165224)
					.setMessage(2131165407)
					.setNegativeButton(2131165225,
							new ShakeDismissClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
