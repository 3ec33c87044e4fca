/*
 * One cart row read from JSON. It is Serializable, and its groupId is set by the group that owns
 * it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart: an item the user put in it (price set), or the header of a seller's group
 * (price null, only the group fields set).
 */
public class CartItem implements Serializable {
	/** The cart entry's id, which the count and delete requests name. */
	public long id;
	public long itemId;
	public String title = "";
	public String imageUrl = "";
	public Money price;
	public int count;
	/** What the seller has in stock, empty when there is nothing to say. */
	public String stockText = "";
	public boolean selected;
	public long groupId;
	public String groupName = "";
	public String groupInfo = "";

	/**
	 * The empty constructor leaves price null, which is how a group header row is built.
	 */
	public CartItem() {
	}

	public CartItem(JSONObject json) {
		id = json.optLong("Id");
		itemId = json.optLong("ItemId");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		// The currency comes from the item's own "Currency" field.
		price = new Money(json.optString("Price"), json.optString("Currency"));
		// A missing Count gives 0.
		count = json.optInt("Count");
		stockText = json.optString("StockText");
	}
}
