/*
 * Dialog click listener that dismisses the dialog for any button, with no other effect.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page alert shown by ChooserChromeClient.
 */
final class JsAlertListener implements DialogInterface.OnClickListener {
	private ChooserChromeClient client;

	JsAlertListener(ChooserChromeClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
