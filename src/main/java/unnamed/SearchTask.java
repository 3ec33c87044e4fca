package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class SearchTask implements Runnable {
	SearchTask(SearchClickListener listener){
		this.parent = listener;
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			// drop the reply target once its prefix is no longer in the text
			if (((WeShopDetailPageView.getReplyPrefix(this.parent.detailView) == null) || (WeShopDetailPageView.getCommentEdit(this.parent.detailView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.parent.detailView)) == -1))){
				// Both reply ids are reset together, so a request never carries only half of a
				// reply target.
				WeShopDetailPageView.setReplyUserId(this.parent.detailView, 0L);
				WeShopDetailPageView.setReplyCommentId(this.parent.detailView, 0L);
			}
			ShopEntry result = ApiClient.addComment(WeShopDetailPageView.getBaseActivity(this.parent.detailView), WeShopDetailPageView.getCommentTargetId(this.parent.detailView), WeShopDetailPageView.getCommentEdit(this.parent.detailView).getText().toString(), WeShopDetailPageView.getReplyUserId(this.parent.detailView), WeShopDetailPageView.getReplyCommentId(this.parent.detailView),WeShopDetailPageView.getDetail(this.parent.detailView).shop.shopId, "", "");
			if (result.result.success) {
				// Results are applied through the UI handler because this runs on a worker thread.
				WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new ShopCommentAddRunnable(this, result));
			}
			else {
				WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new ShopPageUpdateRunnable(this, result));
			}
			// Dismissed after either result and in the catch, so the dialog never stays open.
			WeShopDetailPageView.getLoadingDialog(this.parent.detailView).dismiss();
		}
		catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getLoadingDialog(this.parent.detailView).dismiss();
		}
	}
	
	private SearchClickListener parent;
	/** The same listener, as the result runnables reach it. */
	final SearchClickListener owner;
}
