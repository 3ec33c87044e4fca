/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the item to
 * offer the opposite action, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ContentShowView;

public final class NightModeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	public NightModeMenuListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		boolean nightMode = p.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// nightMode holds the old value, so false here means night mode was just turned on and the
		// item now offers to disable it.
		if (!nightMode) {
				item.setTitle(contentView.context.getString(R.string.disablenightmode));
		} else {
				item.setTitle(contentView.context.getString(R.string.enablenightmode));
		}
		// Resetting to page 1 makes the load task start a new content buffer instead of continuing
		// the old one.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
