/*
 * Parses one product of an order, either in the list or on the detail page, with its own price,
 * count, badge and actions. The no-arg constructor builds the summary entry that OrderDetail
 * appends after the real products.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One product of an order: the item, its price and count, a badge (e.g. "Evaluated") and what
 * the user can do with it. In an order detail's list the entry without id stands for the order's
 * summary row.
 */
public class OrderProduct {
	/** The entry's id; null for the summary entry. */
	public String id;
	public long itemId;
	/** The order the product belongs to, which the order actions name as OID. */
	public long orderId;
	public String productName = "";
	public String subtitle = "";
	public String imageUrl = "";
	public String badge = "";
	public Money price;
	public int quantity;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * Leaves id and price null and every number 0, so code that draws the summary row must not
	 * format price.
	 */
	public OrderProduct() {
	}

	public OrderProduct(JSONObject json) {
		// optString gives "" for a missing Id, so a parsed product never has a null id; only the
		// no-arg entry does.
		id = json.optString("Id");
		itemId = json.optLong("ItemId");
		// OrderItemClickListener turns this into the "&OID=" parameter when an order is opened
		// from the list.
		orderId = json.optLong("OrderId");
		productName = json.optString("Title");
		subtitle = json.optString("Subtitle");
		imageUrl = json.optString("Image");
		badge = json.optString("Badge");
		// Each product carries its own Currency, which is paired with its price string in Money.
		price = new Money(json.optString("Price"), json.optString("Currency"));
		quantity = json.optInt("Count");
		// A missing Actions array leaves the list empty, so such a product offers no actions.
		JSONArray array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
