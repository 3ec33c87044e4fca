package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * The last row of the coupons shows: the next page loads, when there is one and none loads.
 */
public final class CouponScrollCallback implements ScrollCallback {
	private MyCouponActivity activity;

	public CouponScrollCallback(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with the first visible row at 8, 5 rows visible and 13 in all, 8 + 5 = 13
		// reaches the end and the next page loads; a list of one row or fewer never pages.
		if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !MyCouponActivity.getListView(this.activity).isLastPage && !MyCouponActivity.isLoading(this.activity)) {
			MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getCurrentPage(this.activity) + 1);
			MyCouponActivity.loadCoupons(this.activity);
		}
	}
}
