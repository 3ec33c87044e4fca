/*
 * Posted by MapLoadTask when loadList throws: it dismisses the view's progress dialog and passes
 * the R.string.str_f text with a null status to ActionLauncher.showError.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListMapView;

/**
 * Posted when fetching the map's items failed: the generic error shows.
 */
final class MapLoadErrorRunnable implements Runnable {
	private CListMapView listMapView;

	MapLoadErrorRunnable(CListMapView listMapView) {
		this.listMapView = listMapView;
	}

	@Override
	public final void run() {
		CListMapView.getProgressDialog(listMapView).dismiss();
		ActionLauncher.showError(CListMapView.getActivity(listMapView),
				CListMapView.getActivity(listMapView).getString(R.string.str_f), null);
	}
}
