/*
 * Click handler that delegates to the content view's refresh method and ignores the clicked view
 * itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	public RefreshClickListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public void onClick(View v) {
		contentView.refresh();
	}
}
