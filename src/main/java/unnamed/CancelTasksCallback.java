package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * On cancel, cancels the detail and comment tasks with interruption allowed, and interrupts the
 * gallery's scroller. Any of them may be null and is then skipped.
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
		if (WeShopDetailPageView.getScroller(this.detailView) != null) {
			WeShopDetailPageView.getScroller(this.detailView).interrupt();
		}
	}
	
	private WeShopDetailPageView detailView;
}
