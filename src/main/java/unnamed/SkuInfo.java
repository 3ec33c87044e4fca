/*
 * One sku read from JSON, priced in the currency symbol the caller passes.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One choice of an item (size, colour, ...) with its own price.
 */
public class SkuInfo implements Serializable {
	public long skuId;
	public String name = "";
	public PriceInfo price;

	public SkuInfo(JSONObject json, String symbol) {
		skuId = json.optLong("SkuId");
		name = json.optString("Name");
		// A missing "Price" gives 0 with the given symbol, not an error.
		price = new PriceInfo(json.optDouble("Price", 0), symbol);
	}
}
