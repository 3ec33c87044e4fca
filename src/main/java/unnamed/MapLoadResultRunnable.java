/*
 * Posted by MapLoadTask after it has stored the page on the view, and reads that page back with
 * getPageData after dismissing the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

/**
 * Posted when the map's items have arrived: items set up the map, a failed status shows its
 * message.
 */
final class MapLoadResultRunnable implements Runnable {
	private CListMapView listMapView;

	MapLoadResultRunnable(CListMapView listMapView) {
		this.listMapView = listMapView;
	}

	@Override
	public final void run() {
		CListMapView.getProgressDialog(listMapView).dismiss();
		ContentListResult page = CListMapView.getPageData(listMapView);
		if (!page.status.success) {
			ActionLauncher.showError(CListMapView.getActivity(listMapView), page.status.message, page.status);
		} else if (page.items.size() > 0) {
			new MapSetupRunnable(listMapView).run();
		}
	}
}
