package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * The head bar's button asks for the code of a coupon to draw.
 */
public final class CouponDrawClickListener implements View.OnClickListener {
	private MyCouponActivity activity;

	public CouponDrawClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.showDrawDialog();
	}
}
