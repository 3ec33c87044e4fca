/*
 * Parses one entry of the user's order list. The shop title, state text, piece count, amount with
 * its currency, seller uid, products and allowed actions all come from the entry's JSON, and
 * missing keys leave empty strings, 0 or empty lists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order in the user's order list: the seller's shop, its state, its products, the count and
 * amount, and the actions its state allows (at most two are shown).
 */
public class OrderGroup {
	public String title = "";
	public String statusText = "";
	/** How many pieces the order holds. */
	public int count;
	public Money amount;
	public long sellerUid;
	public ArrayList<OrderProduct> products = new ArrayList<OrderProduct>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderGroup(JSONObject json) {
		title = json.optString("Title");
		statusText = json.optString("StatusText");
		count = json.optInt("Count");
		// The amount string and the Currency value go into Money together; both are empty strings
		// when absent.
		amount = new Money(json.optString("Amount"), json.optString("Currency"));
		// The seller's uid as a long; optLong yields 0 when the key is missing.
		sellerUid = json.optLong("SellerUid");
		JSONArray array = json.optJSONArray("Products");
		// OrderItemClickListener reads products.get(0).orderId, so opening an order from the list
		// needs at least one product here.
		for (int i = 0; array != null && i < array.length(); i++) {
			products.add(new OrderProduct(array.optJSONObject(i)));
		}
		// The variable array is reused for the Actions list; a missing array leaves actions empty.
		array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Actions keep the server's order, and the first two back the two action buttons of
			// the list.
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
