/*
 * Runnable that shows a long toast with the html_error string, a colon and the failure
 * description, using the inner web view's context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;

/**
 * Tells the user that a page of the inner web view failed, with the web view's description.
 */
final class ReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// Toast.makeText needs a thread with a Looper, normally the main thread, so this must be
		// run there.
		Toast.makeText(client.innerWebView.context, client.innerWebView.context.getString(R.string.html_error) + ": " + description,
				Toast.LENGTH_LONG).show();
	}
}
