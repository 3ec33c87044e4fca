package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * Ticking a seller's coupon uses it, or no more: the order's total follows.
 */
final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
	private WeShopOrderCartView view;
	private Coupon coupon;

	CouponCheckListener(WeShopOrderCartView view, Coupon coupon) {
		this.view = view;
		this.coupon = coupon;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// The flag is written before showTotal runs, so the total already counts the new choice.
		this.coupon.selected = checked;
		WeShopOrderCartView.showTotal(this.view);
	}
}
