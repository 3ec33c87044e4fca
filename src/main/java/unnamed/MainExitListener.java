/*
 * Calls MyApplication.instance.exitAll for whichever button it is attached to, ignoring the dialog
 * and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.main;

/**
 * Confirm button of the home's exit dialog: every screen of the app closes.
 */
public final class MainExitListener implements DialogInterface.OnClickListener {
	private main activity;

	public MainExitListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.exitAll();
	}
}
