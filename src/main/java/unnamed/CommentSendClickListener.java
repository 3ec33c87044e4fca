package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Posts the written comment (a reply while the text still starts with the reply's "@name:") on a
 * worker thread, once the user is logged in; the list is then loaded again from its first page.
 */
public final class CommentSendClickListener implements View.OnClickListener {
	private WeShopCommentListView listView;

	public CommentSendClickListener(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		if (!AppUtils.checkLogin((Context) WeShopCommentListView.getHostActivity(listView))) {
			return;
		}
		final String text = WeShopCommentListView.getCommentEdit(listView).getText().toString();
		String prefix = WeShopCommentListView.getReplyPrefix(listView);
		if (prefix == null || !text.startsWith(prefix)) {
			WeShopCommentListView.setReplyUserId(listView, 0L);
			WeShopCommentListView.setReplyCommentId(listView, 0L);
		}
		WeShopCommentListView.getProgressDialog(listView).show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final ShopEntry entry = ApiClient.addComment(WeShopCommentListView.getHostActivity(listView), 0, text,
							WeShopCommentListView.getReplyUserId(listView), WeShopCommentListView.getReplyCommentId(listView), 0, "",
							WeShopCommentListView.getAction(listView).actionParam);
					WeShopCommentListView.getHandler(listView).post(new Runnable() {
						@Override
						public void run() {
							WeShopCommentListView.getProgressDialog(listView).dismiss();
							if (entry.result.success) {
								WeShopCommentListView.getCommentEdit(listView).setText("");
								Toast.makeText(WeShopCommentListView.getHostActivity(listView), entry.result.message, Toast.LENGTH_SHORT).show();
								new Thread(new CommentRefreshRunnable(listView)).start();
							} else {
								WeShopCommentListView.showMessage(listView, WeShopCommentListView.getHostActivity(listView), entry.result.message);
							}
						}
					});
				} catch (final Exception e) {
					e.printStackTrace();
					WeShopCommentListView.getHandler(listView).post(new Runnable() {
						@Override
						public void run() {
							WeShopCommentListView.getProgressDialog(listView).dismiss();
							WeShopCommentListView.showMessage(listView, WeShopCommentListView.getHostActivity(listView), e.getMessage());
						}
					});
				}
			}
		}).start();
	}
}
