package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * On cancel, cancels the detail and comment tasks with interruption allowed. Either may be null
 * and is then skipped.
 */
public final class CancelTasksCallback implements Cancelable{
	public CancelTasksCallback(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public final void onCancel(){
		if (WeShopDetailPageView.getDetailTask(this.detailView) != null) {
			WeShopDetailPageView.getDetailTask(this.detailView).cancel(true);
		}
		if (WeShopDetailPageView.getCommentTask(this.detailView) != null) {
			WeShopDetailPageView.getCommentTask(this.detailView).cancel(true);
		}
	}
	
	private WeShopDetailPageView detailView;
}
