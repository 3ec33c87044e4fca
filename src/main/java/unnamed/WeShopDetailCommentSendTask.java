/*
 * Runs on the worker thread started by WeShopDetailCommentSendClickListener. It decides whether
 * the comment is still a reply, then sends the text, target id, reply ids and the detail's shop id
 * through ApiClient.addComment. Depending on the status, it posts WeShopDetailCommentAddedRunnable
 * or WeShopDetailCommentFailureRunnable to the page's UI handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class WeShopDetailCommentSendTask implements Runnable {
	WeShopDetailCommentSendTask(WeShopDetailCommentSendClickListener listener){
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			// drop the reply target once its prefix is no longer in the text
			if (((WeShopDetailPageView.getReplyPrefix(this.owner.detailView) == null) || (WeShopDetailPageView.getCommentEdit(this.owner.detailView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.owner.detailView)) == -1))){
				// Both reply ids are reset together, so a request never carries only half of a
				// reply target.
				WeShopDetailPageView.setReplyUserId(this.owner.detailView, 0L);
				WeShopDetailPageView.setReplyCommentId(this.owner.detailView, 0L);
			}
			// The reply ids are read after the check above, so a dropped reply goes out as 0 and
			// 0. The last two arguments are empty strings.
			CommentPostResult result = ApiClient.addComment(WeShopDetailPageView.getActivity(this.owner.detailView), WeShopDetailPageView.getCommentTargetId(this.owner.detailView), WeShopDetailPageView.getCommentEdit(this.owner.detailView).getText().toString(), WeShopDetailPageView.getReplyUserId(this.owner.detailView), WeShopDetailPageView.getReplyCommentId(this.owner.detailView),WeShopDetailPageView.getDetail(this.owner.detailView).shop.shopId, "", "");
			if (result.result.success) {
				// Results are applied through the UI handler because this runs on a worker thread.
				WeShopDetailPageView.getUiHandler(this.owner.detailView).post(new WeShopDetailCommentAddedRunnable(this, result));
			}
			else {
				WeShopDetailPageView.getUiHandler(this.owner.detailView).post(new WeShopDetailCommentFailureRunnable(this, result));
			}
			// Dismissed after either result and in the catch, so the dialog never stays open.
			WeShopDetailPageView.getLoadingDialog(this.owner.detailView).dismiss();
		}
		catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getLoadingDialog(this.owner.detailView).dismiss();
		}
	}
	
	/**
	 * Gives access to detailView, the page that every call here goes through.
	 */
	final WeShopDetailCommentSendClickListener owner;
}
