/*
 * Parses a seller object; missing ids read as 0 and a missing name as an empty string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A seller of an order: the shop (sellerId) and the user who runs it (userId).
 */
public class SellerInfo implements Serializable {
	public long sellerId;
	public long userId;
	public String name = "";

	public SellerInfo(JSONObject json) {
		sellerId = json.optLong("SellerId");
		userId = json.optLong("UserId");
		name = json.optString("Name");
	}
}
