/*
 * Forwards a click on a detailed coupon row's primary button to
 * MyCouponActivity.handlePrimaryClick, passing the adapter's activity and the item's logId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

final class CouponPrimaryClickListener implements View.OnClickListener {
	private CouponListAdapter adapter;
	private CouponItem item;
	
	CouponPrimaryClickListener(CouponListAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(final View view) {
		MyCouponActivity.handlePrimaryClick(adapter.activity, item.logId);
	}
}
