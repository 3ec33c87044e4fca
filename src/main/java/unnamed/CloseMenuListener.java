/*
 * Menu handler that closes the options menu of the content view's activity and returns false, so
 * normal menu processing continues.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class CloseMenuListener implements
		MenuItem.OnMenuItemClickListener {
	public CloseMenuListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		return false;
	}
}
