/*
 * One line of a cart order, built from an item's JSON plus the seller and currency of its
 * enclosing group. It is Serializable, so it can travel with OrderCartData, and its delivery
 * fields are left empty for later code to fill.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An item of the order made from the cart, with its seller and the freight that the receiver's
 * city gives (label and fee, empty until worked out).
 */
public class OrderCartItem implements Serializable {
	public long wareId;
	public String title = "";
	public String imageUrl = "";
	public Money price;
	public int count;
	public long sellerId;
	public String sellerName = "";
	public String deliveryLabel = "";
	public String deliveryFee = "";

	/**
	 * The seller and the currency symbol come from the caller, not from the item JSON;
	 * deliveryLabel and deliveryFee are not set here.
	 */
	public OrderCartItem(JSONObject json, long sellerId, String sellerName, String symbol) {
		wareId = json.optLong("WareId");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		// The price stays a string paired with the order's currency symbol inside Money.
		price = new Money(json.optString("Price"), symbol);
		count = json.optInt("Count");
		this.sellerId = sellerId;
		this.sellerName = sellerName;
	}
}
