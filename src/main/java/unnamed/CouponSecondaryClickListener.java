/*
 * Forwards a click on a detailed coupon row's secondary button to
 * MyCouponActivity.handleSecondaryClick, passing the adapter's activity and the item's logId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

final class CouponSecondaryClickListener implements View.OnClickListener {
	private CouponListAdapter adapter;
	private CouponItem item;
	
	CouponSecondaryClickListener(CouponListAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(final View view) {
		MyCouponActivity.handleSecondaryClick(adapter.activity, item.logId);
	}
}
