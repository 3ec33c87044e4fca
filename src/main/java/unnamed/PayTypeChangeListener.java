/*
 * Turns the checked radio id into a list index by subtracting 1: id 1 picks the first pay type, id
 * 3 the third. Ids must therefore run from 1 to the list size, or get throws.
 */
package unnamed;

import android.widget.RadioGroup;

import cn.ralrotra.client3198490.WeShopPayActivity;

/**
 * The way to pay chosen (the buttons' ids count the pay types from 1) is the one the payment
 * takes.
 */
public final class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	private WeShopPayActivity activity;

	public PayTypeChangeListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		WeShopPayActivity.setPayInfo(this.activity, WeShopPayActivity.getPayTypes(this.activity).get(checkedId - 1));
	}
}
