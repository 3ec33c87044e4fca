/*
 * Every click builds and shows a new alert dialog on the given activity. The question is a string
 * resource id, confirm runs the stored listener, and cancel gets none, so it only closes the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * A button of the pay screens that asks first: its question with confirm, which the listener
 * given does, and cancel.
 */
public final class PayQuestionClickListener implements View.OnClickListener {
	private Activity activity;
	private int question;
	private DialogInterface.OnClickListener confirmListener;

	public PayQuestionClickListener(Activity activity, int question, DialogInterface.OnClickListener confirmListener) {
		this.activity = activity;
		this.question = question;
		this.confirmListener = confirmListener;
	}

	@Override
	public final void onClick(View v) {
		// A null confirm listener makes the confirm button simply close the dialog as well.
		new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(R.string.app_name_str)
				.setMessage(this.question).setPositiveButton(R.string.confirm_str, this.confirmListener)
				.setNegativeButton(R.string.cancel_str, null).show();
	}
}
