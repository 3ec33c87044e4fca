/*
 * Runs off the UI thread to fetch a district's shops, then always posts an AroundShopUpdater to
 * the around view's handler, so the UI side runs whether or not the fetch worked.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopAroundView;

/**
 * Fetches the first page of a district's shops on a worker thread and hands it (null when the
 * fetch failed) to the around view's handler.
 */
public final class AroundShopLoader implements Runnable {
	private WeShopAroundView parent;
	private int districtId;

	public AroundShopLoader(WeShopAroundView parent, int districtId) {
		this.parent = parent;
		this.districtId = districtId;
	}

	@Override
	public void run() {
		ShopListResult result = null;
		try {
			// Page 1 with 10 shops and an empty text filter; only the first page is ever fetched
			// here.
			result = ApiClient.loadShopList(WeShopAroundView.getActivity(parent), districtId, "", 1, 10);
		} catch (Exception e) {
			// On any failure result stays null, which AroundShopUpdater shows as the generic
			// error.
			e.printStackTrace();
		}
		// Posting even on failure matters: the updater is what dismisses the progress dialog.
		WeShopAroundView.getHandler(parent).post(new AroundShopUpdater(parent, result));
	}
}
