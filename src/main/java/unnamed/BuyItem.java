/*
 * The item being bought now, read from a JSON object; it is Serializable so it can travel with
 * other Serializable data.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The item bought now: which (item, sku and their code for the price query), its price, how many
 * and how many at most.
 */
public class BuyItem implements Serializable {
	public long itemId;
	public long skuId;
	public String itemCode = "";
	public String title = "";
	public String imageUrl = "";
	public Money price;
	public int buyCount;
	public int maxCount;

	public BuyItem(JSONObject json, String symbol) {
		itemId = json.optLong("ItemId");
		skuId = json.optLong("SkuId");
		itemCode = json.optString("ItemCode");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		// The currency symbol comes from the caller, not from this JSON object.
		price = new Money(json.optString("Price"), symbol);
		// A missing BuyCount defaults to 1, so a purchase always starts with one item.
		buyCount = json.optInt("BuyCount", 1);
		// A missing MaxCount gives 0.
		maxCount = json.optInt("MaxCount");
	}
}
