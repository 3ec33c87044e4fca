/*
 * Send handler for the comment box: it reads the text, decides whether the reply target still
 * applies, shows the progress dialog and hands the text to CommentSendTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Posts the written comment (a reply while the text still starts with the reply's "@name:") on a
 * worker thread, once the user is logged in; the list is then loaded again from its first page.
 */
public final class CommentSendClickListener implements View.OnClickListener {
	final WeShopCommentListView listView;

	public CommentSendClickListener(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		// Without a login nothing is sent and no dialog is shown.
		if (!AppUtils.checkLogin(WeShopCommentListView.getHostActivity(listView))) {
			return;
		}
		final String text = WeShopCommentListView.getCommentEdit(listView).getText().toString();
		String prefix = WeShopCommentListView.getReplyPrefix(listView);
		// With no prefix, or with the prefix edited away, both ids go to 0 and the text is sent as
		// a plain comment; for prefix "@x:" and text "hello" both ids are reset.
		if (prefix == null || !text.startsWith(prefix)) {
			WeShopCommentListView.setReplyUserId(listView, 0L);
			WeShopCommentListView.setReplyCommentId(listView, 0L);
		}
		WeShopCommentListView.getProgressDialog(listView).show();
		new Thread(new CommentSendTask(this, text)).start();
	}
}
