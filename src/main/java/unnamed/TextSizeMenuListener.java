/*
 * Menu handler that opens a single-choice dialog for small, medium or large text, with the size
 * stored in the htmlshow preferences preselected. TextSizeChoiceListener handles the choice, and
 * the shown dialog is kept in the content view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ContentShowView;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	public TextSizeMenuListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	final ContentShowView contentView;

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		SharedPreferences p = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The preference stores a platform text appearance style ID and defaults to the small one.
		int txtSize = p.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		int size;
		// The stored style is mapped to a dialog index. Any style other than small or medium,
		// unknown ones included, selects index 2, the large entry.
		if (txtSize == android.R.style.TextAppearance_Small)
			size = 0;
		else if (txtSize == android.R.style.TextAppearance_Medium)
			size = 1;
		else
			size = 2;
		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.text_title)
				.setSingleChoiceItems(
						new CharSequence[] {
								contentView.context.getString(R.string.text_small),
								contentView.context.getString(R.string.text_medium),
								contentView.context.getString(R.string.text_large) },
						size, new TextSizeChoiceListener(this)).show();
		// Returning false leaves the click open to normal menu processing after the dialog is
		// shown.
		return false;
	}

}
