package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * A tap on the empty note loads the coupons again, through the screen's handler.
 */
public final class CouponEmptyClickListener implements View.OnClickListener {
	private MyCouponActivity activity;

	public CouponEmptyClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.getHandler(this.activity).post(new CouponReloadRunnable(this.activity));
	}
}
