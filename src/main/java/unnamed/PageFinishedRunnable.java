/*
 * Reads the page title from the client's inner web view when it runs, not when it is built, and
 * passes it to setHeaderTitle with null as the second argument.
 */
package unnamed;

/**
 * After a page of the inner web view has finished, its title becomes the head bar's title.
 */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// A page without a title leaves the head bar as it was.
		if (!client.innerWebView.pageTitle.equals("")) {
			client.innerWebView.context.setHeaderTitle(client.innerWebView.pageTitle, null);
		}
	}
}
