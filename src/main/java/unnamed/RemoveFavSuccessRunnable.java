/*
 * Applied on the UI handler after a remove-favorite request succeeds. It marks the item not
 * favorited and drops the returned favorite from favUsers. It then either rebinds the grid over
 * the remaining users or hides the favorites section when none remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class RemoveFavSuccessRunnable implements Runnable{
	RemoveFavSuccessRunnable(FavToggleTask task, FavActionResult result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run(){
		WeShopDetailPageView.updateFavView(this.task.parent.detailView);
		WeShopDetailPageView.getFavIcon(this.task.parent.detailView).setImageResource(2130837745);
		WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favorited = false;
		// Searching from the end removes only the last entry whose id matches; any earlier entry
		// with the same id stays.
		for (int j = WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.size() -1; j >= 0; j--) {
			if (((PicInfo) WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.get(j)).id == this.result.favorite.id) {
				WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.remove(j);
				break;
			}
		}
		if (WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers.size() > 0) {
			// favCount was already decremented by FavToggleTask, e.g. 8 becomes 7, which still
			// shows the more view.
			if (WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favCount > 6) {
				WeShopDetailPageView.getMoreFavView(this.task.parent.detailView).setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getMoreFavView(this.task.parent.detailView).setVisibility(View.GONE);
			}
			WeShopDetailPageView.setFavAdapter(this.task.parent.detailView, new WeShopDetailImageGridAdapter(this.task.parent.detailView, WeShopDetailPageView.getDetail(this.task.parent.detailView).item.favUsers));
			WeShopDetailPageView.getFavGrid(this.task.parent.detailView).setAdapter(WeShopDetailPageView.getFavAdapter(this.task.parent.detailView));
		} else {
			// The grid is made invisible and its enclosing layout gone, so the section takes no
			// space.
			WeShopDetailPageView.getFavGrid(this.task.parent.detailView).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavLayout(this.task.parent.detailView).setVisibility(View.GONE);
		}
	}
	
	private FavToggleTask task;
	private FavActionResult result;
}
