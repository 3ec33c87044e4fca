/*
 * Stores the result of ApiClient.loadList on the view before posting, so the posted
 * MapLoadResultRunnable reads it through getPageData. It sends the view's request and page 1.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

/**
 * Fetches the channel's items for the map on a worker thread. On the view's handler, items set up
 * the map; a failed status shows its message, and a failed fetch the generic one.
 */
public final class MapLoadTask implements Runnable {
	private CListMapView listMapView;

	public MapLoadTask(CListMapView listMapView) {
		this.listMapView = listMapView;
	}

	@Override
	public void run() {
		try {
			// setPageData runs on this thread and the handler reads the value later, so the post
			// is what orders the write before the read.
			CListMapView.setPageData(listMapView, ApiClient.loadList(CListMapView.getActivity(listMapView),
					CListMapView.getRequest(listMapView), "", 1, 0, ""));
			CListMapView.getHandler(listMapView).post(new MapLoadResultRunnable(listMapView));
		} catch (Exception e) {
			e.printStackTrace();
			CListMapView.getHandler(listMapView).post(new MapLoadErrorRunnable(listMapView));
		}
	}
}
