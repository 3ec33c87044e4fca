/*
 * Refresh listener whose trigger reloads the current page of the content view's web view.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ReloadCallback implements RefreshListener {
	private ContentShowView contentView;
	public ReloadCallback(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	@Override
	public void onTrigger() {
		contentView.webView.reload();
	}

}
