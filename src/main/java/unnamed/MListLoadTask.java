/*
 * Calls ApiClient.fetchList with the action's parameter, the view's current page and a page size
 * of 20, and stores the result on the view. On success with items it copies the page numbers back
 * and updates the adapter. Errors and failed statuses are posted to the view's handler as toasts.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

/**
 * Fetches one page of 20 items in the background and stores the result on the list.
 */
public final class MListLoadTask implements Runnable {
	public MListLoadTask(MListView listView) {
		this.listView=listView;
	}

	final MListView listView;
	@Override
	public void run() {
		try {
			// The page requested is whatever MListView.getPage holds when this runs.
			MListView.setResult(listView, ApiClient.fetchList(MListView.getActivity(listView), MListView.getAction(listView).actionParam, MListView.getPage(listView), 20));
			// On a failed status the server's message is shown and the current items stay as they
			// are.
			if (!MListView.getResult(listView).status.success) {
				MListView.getHandler(listView).post(new ListLoadFailureToast(this));
			} else {
				// An empty page changes nothing, so paging and the adapter keep their previous
				// state.
				if (MListView.getResult(listView).items.size() > 0) {
					if (MListView.getResult(listView).page != null) {
						// Page numbers are taken from the server's answer, not from the page
						// requested, and a result without page info keeps the old ones.
						MListView.setPage(listView, MListView.getResult(listView).page.currentPage);
						MListView.setTotalPage(listView, MListView.getResult(listView).page.pageCount);
						// Flags whether the fetched page is the last one.
						if (MListView.getPage(listView) == MListView.getTotalPage(listView)) {
							MListView.getListView(listView).isLastPage = true;
						} else {
							MListView.getListView(listView).isLastPage = false;
						}
					}
					MListView.updateAdapter(listView);
				}
			}
		} catch (Exception e) {
			// Any error, including a network failure, is reported as a toast through the handler.
			e.printStackTrace();
			MListView.getHandler(listView).post(
					new ListLoadErrorToast(this, e));
		}
	}

}
