package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.view.ContentShowView;

public final class ShareClickListener implements
		View.OnClickListener {
	public ShareClickListener(ContentShowView contentShowView, ActionItem item,
			HtmlPage page) {
		contentView=contentShowView;
		this.item=item;
		this.page=page;
	}

	private ActionItem item;


	private ContentShowView contentView;
	private HtmlPage page;

	@Override
	public void onClick(View v) {
		Intent i = new Intent(contentView.context,
				ShareActivity.class);
		i.putExtra("ActionItem",
				item);

		// Passes the action item and page title to ShareActivity; page must be non-null or this
		// throws.
		i.putExtra("Title", page.title);
		contentView.context.startActivity(i);
	}
}
