/*
 * Has no behaviour of its own: its five text view fields start null and are assigned from outside
 * the class.
 */
package unnamed;

import android.widget.TextView;

/**
 * Caches the summary row's child views.
 */
public final class OrderSummaryHolder {
	TextView amountLabelView;
	TextView amountView;
	TextView remarkView;
	TextView priceLabelView;
	TextView priceView;

	OrderSummaryHolder(OrderDetailAdapter adapter) {
	}
}
