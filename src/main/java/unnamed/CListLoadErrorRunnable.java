/*
 * Runs on the UI thread after a page of a CListView failed to load: it clears the loading flag,
 * hides the footer and shows the network error.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListView;

/**
 * Posted when fetching a page of the list failed: the footer goes and the network error shows.
 */
public final class CListLoadErrorRunnable implements Runnable {
	private CListView listView;

	public CListLoadErrorRunnable(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Clearing the flag first means the list is no longer marked as loading once the error
		// shows.
		CListView.setLoading(listView, false);
		CListView.getFooterView(listView).setVisibility(View.GONE);
		ActionLauncher.showError(CListView.getActivity(listView),
				CListView.getActivity(listView).getString(R.string.network_error), null);
	}
}
