/*
 * Each button gets its own listener with a fixed pay type, and a click passes that number
 * unchanged to the activity's pay method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.PaylistActivity;

/**
 * A way to pay of the pay list (1 the wallet, 2 a bank card): its payment is fetched and started.
 */
public final class PayTypeClickListener implements View.OnClickListener {
	private PaylistActivity activity;
	private int payType;

	public PayTypeClickListener(PaylistActivity activity, int payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public final void onClick(View v) {
		this.activity.pay(this.payType);
	}
}
