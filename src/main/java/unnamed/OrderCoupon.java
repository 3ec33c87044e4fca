/*
 * One choice in the buy-now coupon list, parsed with the order's currency symbol into Money. Its
 * type tells OrderCouponItemClickListener how to apply amount and minAmount.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A way to pay less for the item bought now: a coupon that takes amount off above minAmount
 * (type 1), one that takes amount off (type 3), or the user's points (type 0).
 */
public class OrderCoupon implements Serializable {
	public int id;
	public int type;
	public String title = "";
	public Money amount;
	public Money minAmount;

	public OrderCoupon(JSONObject json, String symbol) {
		id = json.optInt("Id");
		type = json.optInt("Type");
		title = json.optString("Title");
		// Missing Amount and MinAmount default to the string "0", so later Double.parseDouble
		// calls on them get 0 rather than an empty string.
		amount = new Money(json.optString("Amount", "0"), symbol);
		minAmount = new Money(json.optString("MinAmount", "0"), symbol);
	}
}
