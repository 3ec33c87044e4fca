package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * Pulling the coupons' list down loads it again from its first page.
 */
public final class CouponRefreshListener implements RefreshListener {
	private MyCouponActivity activity;

	public CouponRefreshListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTrigger() {
		MyCouponActivity.refresh(this.activity);
	}
}
