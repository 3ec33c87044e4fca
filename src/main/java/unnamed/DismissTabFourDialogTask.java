/*
 * Closes the personal center's progress dialog; FetchTabFourTask posts this through the view's
 * handler when its fetch throws.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class DismissTabFourDialogTask implements Runnable {
	private FetchTabFourTask task;

	DismissTabFourDialogTask(FetchTabFourTask fetchTabFourTask) {
		task = fetchTabFourTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
