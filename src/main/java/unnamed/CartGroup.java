/*
 * One seller's group of the cart, read from JSON together with its items.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One seller's part of the cart: the seller and the items bought from him.
 */
public class CartGroup {
	public long id;
	public String name = "";
	public String info = "";
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartGroup(JSONObject json) {
		id = json.optLong("Id");
		name = json.optString("Name");
		info = json.optString("Info");
		JSONArray array = json.optJSONArray("Items");
		// A missing "Items" array leaves the group with an empty list rather than null.
		for (int i = 0; array != null && i < array.length(); i++) {
			CartItem item = new CartItem(array.optJSONObject(i));
			// Each item is stamped with its group's id, so an item alone can tell which seller it
			// belongs to.
			item.groupId = id;
			items.add(item);
		}
	}
}
