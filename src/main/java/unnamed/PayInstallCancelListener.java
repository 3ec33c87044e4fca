/*
 * Each call dismisses the dialog handed to onClick, whatever the button index; no state of the
 * task changes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of the question whether to install the pay plugin: closes it, nothing is paid.
 */
final class PayInstallCancelListener implements DialogInterface.OnClickListener {
	private PayQueryTask owner;

	PayInstallCancelListener(PayQueryTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
