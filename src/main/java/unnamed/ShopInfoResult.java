/*
 * Status always parsed; the shop's name and logo default to empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A shop's full information (/weshop/shop/WsShopInfo): its name and logo.
 */
public class ShopInfoResult {
	public LoadResult status;
	public String name = "";
	public String logoUrl = "";

	public ShopInfoResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject shop = json.optJSONObject("Shop");
		// Without a "Shop" object, name and logoUrl keep their "" defaults.
		if (shop != null) {
			name = shop.optString("Name");
			logoUrl = shop.optString("Logo");
		}
	}
}
