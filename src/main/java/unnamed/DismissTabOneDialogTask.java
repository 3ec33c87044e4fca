/*
 * Closes the personal center's progress dialog; FetchTabOneTask posts this through the view's
 * handler when its fetch throws.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class DismissTabOneDialogTask implements Runnable {
	private FetchTabOneTask task;

	DismissTabOneDialogTask(FetchTabOneTask fetchTabOneTask) {
		task = fetchTabOneTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
