/*
 * Closes the personal center's progress dialog; FetchTabThreeTask posts this through the view's
 * handler when its fetch throws.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class DismissTabThreeDialogTask implements Runnable {
	private FetchTabThreeTask task;

	DismissTabThreeDialogTask(FetchTabThreeTask fetchTabThreeTask) {
		task = fetchTabThreeTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
