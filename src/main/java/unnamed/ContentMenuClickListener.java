package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * A tap on the toolbar's menu button: the article's menu pops up under it.
 */
public final class ContentMenuClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ContentMenuClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View v) {
		PopupMenu popup = new PopupMenu(contentView.context, v);
		new ContentShowMenuHelper(contentView).setMenu(popup.getMenu());
		popup.show();
	}
}
