/*
 * Menu handler that toggles the NoOptimize setting in the htmlshow preferences between 0 and 1,
 * updates the item title to match, and reloads from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;

	public NoOptimizeMenuListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		// The value is stored as an int: (0 + 1) % 2 gives 1 and (1 + 1) % 2 gives 0. Any other
		// stored value maps by parity, so 4 gives (4 + 1) % 2 = 1.
		int noOptimize = (p.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		// The title names the action now available: at 0 it offers enabling, at 1 disabling.
		if (noOptimize == 0) {
			item.setTitle(contentView.context.getString(R.string.enable_nooptimize));
		} else {
			item.setTitle(contentView.context.getString(R.string.disable_nooptimize));
		}
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
