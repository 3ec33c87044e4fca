/*
 * Forwards each click, whatever the view, to pay() on the activity given at construction, which
 * decides everything else.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.WeShopPayActivity;

/**
 * Pays the order the chosen way.
 */
public final class PaySubmitClickListener implements View.OnClickListener {
	private WeShopPayActivity activity;

	public PaySubmitClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.pay();
	}
}
