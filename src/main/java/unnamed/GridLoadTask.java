/*
 * Loads one page of grid data on a worker thread, which CategoryClickListener and
 * RetryClickListener start with new Thread, and stores it as the grid's page data. A failed status
 * posts a ResultPostRunnable, success calls postRefresh, and an exception hides the progress
 * dialog and posts an ErrorDialogRunnable. Dialogs and errors go through the grid's handler
 * instead of running on this thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView gridView;

	public GridLoadTask(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void run() {
		// The loading flag is set before the request. This method clears it only on an exception;
		// GridRefreshTask clears it after a successful page.
		CListGridView.setLoading(this.gridView, true);
		try {
			CListGridView.setPageData(
					this.gridView,
					ApiClient.loadList(CListGridView.getActivity(this.gridView),
							CListGridView.getRequest(this.gridView), "", CListGridView
									.getPage(this.gridView), 0, CListGridView.getExtraParams(this.gridView)));
			// The initial-load flag is cleared as soon as any response is stored, whether or not
			// it reports success.
			CListGridView.setInitialLoad(this.gridView, false);
			if (!CListGridView.getPageData(this.gridView).status.success) {
				LoadResult status = CListGridView.getPageData(this.gridView).status;
				String message = CListGridView.getPageData(this.gridView).status.message;
				CListGridView.getHandler(this.gridView)
						.post(
								new ResultPostRunnable(this, status,
										message));
			} else {
				CListGridView.postRefresh(this.gridView);
			}
		} catch (Exception e) {
			// On an exception the dialog is dismissed and loading cleared here, because no refresh
			// will follow to do it.
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new ErrorDialogRunnable(this, e));
		}
	}
}
