/*
 * Runs on the detail view's UI handler after a failed add-favorite request and shows the server's
 * status message through the detail view.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class AddFavFailRunnable implements Runnable{
	AddFavFailRunnable(FavToggleTask task, FavActionResult result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run(){
		WeShopDetailPageView.showMessage(this.task.parent.detailView, WeShopDetailPageView.getActivity(this.task.parent.detailView), this.result.status.message);
	}
	
	private FavToggleTask task;
	private FavActionResult result;
}
