/*
 * On click, launches the detail link's action through ActionLauncher with the detail view's
 * activity. No login check is made first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class DetailLinkClickListener implements View.OnClickListener{
	public DetailLinkClickListener(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	public final void onClick(final View v){
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).detailLink.action, null);
	}
	
	private WeShopDetailPageView detailView;
}
