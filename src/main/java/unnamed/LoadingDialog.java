/*
 * Builds the dialog only through create, which sets the localized loading message and an
 * indeterminate spinner, and lets back cancel it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3198490.R;

/**
 * The "Loading…" spinner that the launch tasks show while they fetch.
 */
public final class LoadingDialog extends ProgressDialog {

	/**
	 * Private so that every instance comes from create, with its message and flags already set.
	 */
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.Loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		return dialog;
	}
}
