/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences between 0 and 1,
 * relabels the item, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;

	public ShowImageMenuListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		// A missing setting counts as 1, so the first click gives (1 + 1) % 2 = 0. The titles then
		// follow the new value, with showimg_not for 0 and showimg_yes for 1.
		int showImage = (p.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", showImage);
		editor.commit();
		if (showImage == 0) {
					item.setTitle(contentView.context.getString(R.string.showimg_not));
		} else {
					item.setTitle(contentView.context.getString(R.string.showimg_yes));
		}
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
