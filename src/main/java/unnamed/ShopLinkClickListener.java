/*
 * On click, and only when AppUtils.checkLogin passes, launches the item's shop action through
 * ActionLauncher with the detail view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopLinkClickListener implements View.OnClickListener{
	public ShopLinkClickListener(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(final View v) {
		if (AppUtils.checkLogin(WeShopDetailPageView.getActivity(this.detailView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).item.shopAction, null);
		}
	}
	
	private WeShopDetailPageView detailView;
}
