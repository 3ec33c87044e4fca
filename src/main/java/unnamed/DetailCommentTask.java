package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Fetches the first three comments on the detail page's item and shows them there.
 */
public final class DetailCommentTask extends AsyncTask<Object, Object, CommentPage> {
	private BaseActivity activity;
	private WeShopDetailPageView detailView;

	public DetailCommentTask(BaseActivity activity, WeShopDetailPageView detailView) {
		this.activity = activity;
		this.detailView = detailView;
	}

	@Override
	protected CommentPage doInBackground(Object... params) {
		try {
			// Asks for page 1 with 3 entries, narrowed by the view's comment target id as an extra
			// query part.
			return ApiClient.getItemCommentPage(activity, "&ItemId=" + WeShopDetailPageView.getCommentTargetId(detailView), 1, 3);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(CommentPage page) {
		if (page != null) {
			WeShopDetailPageView.showComments(detailView, page);
		} else {
			WeShopDetailPageView.getEmptyText(detailView).setText(2131165199);
		}
	}
}
