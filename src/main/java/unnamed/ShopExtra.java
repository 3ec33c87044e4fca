/*
 * Holds a shop key; it stays empty when the JSON is null or lacks "Key".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a shop's full information is fetched by (/weshop/shop/WsShopInfo?key=...).
 */
public class ShopExtra implements Serializable {
	public String key = "";

	public ShopExtra(JSONObject json) {
		if (json != null) {
			key = json.optString("Key");
		}
	}
}
