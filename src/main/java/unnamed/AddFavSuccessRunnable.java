/*
 * Applied on the UI handler after an add-favorite request succeeds. It reveals the favorites
 * section, marks the item favorited and puts the returned favorite at the front of favUsers. It
 * then rebinds the grid with a fresh adapter over that list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class AddFavSuccessRunnable implements Runnable{
	AddFavSuccessRunnable(FavToggleTask task, FavActionResult result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run(){
		WeShopDetailPageView.getFavLayout(this.task.parent.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavGrid(this.task.parent.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.updateFavView(this.task.parent.detailView);
		WeShopDetailPageView.getFavIcon(this.task.parent.detailView).setImageResource(2130837702);
		WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favorited = true;
		WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.add(0, this.result.favorite);
		// FavToggleTask increments favCount before posting this runnable, so the count already
		// includes the new favorite and the more view appears once it passes six, e.g. 7.
		if (WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favCount > 6) {
			WeShopDetailPageView.getMoreFavView(this.task.parent.detailView).setVisibility(View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreFavView(this.task.parent.detailView).setVisibility(View.GONE);
		}
		// keep at most six entries in the grid
		if (WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.size() > 6) {
			// Only the last entry is dropped, so a list of six grows to seven on insertion and is
			// cut back to six.
			WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.remove(WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.size() - 1);
		}
		// A new adapter is built over the same list so the grid shows both the insertion and the
		// trim.
		WeShopDetailPageView.setFavAdapter(this.task.parent.detailView, new WeShopDetailImageGridAdapter(this.task.parent.detailView, WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers));
		WeShopDetailPageView.getFavGrid(this.task.parent.detailView).setAdapter(WeShopDetailPageView.getFavAdapter(this.task.parent.detailView));
	}
	
	private FavToggleTask task;
	private FavActionResult result;
}
