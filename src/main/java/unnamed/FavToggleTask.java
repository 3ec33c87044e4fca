/*
 * Runs on the worker thread started by FavClickListener and flips the item's favorite state on the
 * server. A favorited item is removed through ApiClient; otherwise an add request is sent through
 * HttpClient. Either way favCount is adjusted at once, and the matching success or failure
 * runnable is posted to the detail view's UI handler, which applies the UI changes. The loading
 * dialog is dismissed at the end or on any exception.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable{
	FavToggleTask(FavClickListener listener){
		this.parent = listener;
	}
	
	@Override
	public final void run(){
		try {
			if (WeShopDetailPageView.getDetail(this.parent.detailView).item.favorited) {
				FavActionResult result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.parent.detailView), WeShopDetailPageView.getDetail(this.parent.detailView).item.itemId,WeShopDetailPageView.getDetail(this.parent.detailView).item.groupId);
				WeShopDetailPageView.getDetail(this.parent.detailView).item.favCount --;
				if (!result.status.success) {
					WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new RemoveFavFailRunnable(this, result));
				} else {
					WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new RemoveFavSuccessRunnable(this, result));
				}
			} 
			else {
				BaseActivity activity = WeShopDetailPageView.getActivity(this.parent.detailView);
				long itemId = WeShopDetailPageView.getDetail(this.parent.detailView).item.itemId;
				long groupId = WeShopDetailPageView.getDetail(this.parent.detailView).item.groupId;
				// The add URL carries the item id as ItemId and the group id as gid, followed by
				// the common parameters.
				String url = ServerConfig.getServerUrl(activity, "") + "/weshop/item/WsUserFavAdd." + ServerConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId
						+ ServerConfig.getCommonParams(activity);
				FavActionResult result = new FavActionResult(HttpClient.request(activity, url, 0, true, false));
				WeShopDetailPageView.getDetail(this.parent.detailView).item.favCount ++;
				if (!result.status.success) {
					WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new AddFavFailRunnable(this, result));
				} else {
					WeShopDetailPageView.getUiHandler(this.parent.detailView).post(new AddFavSuccessRunnable(this, result));
				}
			}
			// This can run before the posted runnable, because post only queues it on the UI
			// handler.
			WeShopDetailPageView.getLoadingDialog(this.parent.detailView).dismiss();
		}
		catch (Exception e) {
			WeShopDetailPageView.getLoadingDialog(this.parent.detailView).dismiss();
			e.printStackTrace();
		}
	}
	
	final FavClickListener parent;
}
