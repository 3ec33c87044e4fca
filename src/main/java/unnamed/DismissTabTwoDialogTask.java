/*
 * Closes the personal center's progress dialog; FetchTabTwoTask posts this through the view's
 * handler when its fetch throws.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class DismissTabTwoDialogTask implements Runnable {
	private FetchTabTwoTask task;

	DismissTabTwoDialogTask(FetchTabTwoTask fetchTabTwoTask) {
		task = fetchTabTwoTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
