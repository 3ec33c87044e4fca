/*
 * On click, and only when AppUtils.checkLogin passes, shows the detail view's loading dialog and
 * starts a new thread running FavToggleTask, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener{
	public FavClickListener(WeShopDetailPageView detailPageView){
		this.detailView = detailPageView;
	}
	
	@Override
	public final void onClick(final View v){
		if (AppUtils.checkLogin(WeShopDetailPageView.getActivity(detailView))){
			WeShopDetailPageView.getLoadingDialog(detailView).show();
			new Thread(new FavToggleTask(this)).start();
		}
	}
	
	final WeShopDetailPageView detailView;
}
