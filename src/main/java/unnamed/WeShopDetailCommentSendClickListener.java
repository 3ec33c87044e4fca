/*
 * The loading dialog is shown before the worker thread starts, and WeShopDetailCommentSendTask
 * dismisses it. When checkLogin fails, nothing is shown or sent.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Sends the typed comment through WeShopDetailCommentSendTask on a worker thread, only after checkLogin passes.
 */
public final class WeShopDetailCommentSendClickListener implements View.OnClickListener {
	public WeShopDetailCommentSendClickListener(WeShopDetailPageView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(final View v) {
		if (AppUtils.checkLogin(WeShopDetailPageView.getActivity(this.detailView))) {
			WeShopDetailPageView.getLoadingDialog(this.detailView).show();
			new Thread(new WeShopDetailCommentSendTask(this)).start();
		}
	}
	
	/**
	 * The task reads this through its owner field to reach the page.
	 */
	final WeShopDetailPageView detailView;
}
