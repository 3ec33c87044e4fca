/*
 * Plain serializable shop record filled from one JSON object. Every field uses opt reads, so a
 * missing string becomes "" and a missing number becomes 0. The JSON object itself must not be
 * null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop location around the user, as the shop list and the shop detail give it.
 */
public class ShopInfo implements Serializable {
	public int id;
	public String name;
	public String logoUrl;
	public String address;
	public String phone;
	public String businessHours;
	public String description;
	public String summary;
	public String pageUrl;
	public String note;
	public int discountType;

	public ShopInfo(JSONObject json) {
		// The id comes from "LocId", so it identifies the location rather than the shop.
		id = json.optInt("LocId");
		name = json.optString("Name");
		logoUrl = json.optString("Logo");
		address = json.optString("Address");
		phone = json.optString("Phone");
		businessHours = json.optString("BusinessHours");
		description = json.optString("Description");
		summary = json.optString("Summary");
		pageUrl = json.optString("PageUrl");
		note = json.optString("Note");
		discountType = json.optInt("DiscountType");
	}
}
