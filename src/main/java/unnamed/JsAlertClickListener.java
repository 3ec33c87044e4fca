/*
 * Dialog button listener that dismisses the alert whatever button index it gets; the chrome client
 * passed in plays no part in the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.MyWebChromeClient;

/**
 * The only button of a page alert shown by a chrome client: it closes the alert.
 */
final class JsAlertClickListener implements DialogInterface.OnClickListener {
	private MyWebChromeClient client;

	JsAlertClickListener(MyWebChromeClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
