/*
 * Parses one page of shops: the status comes first, then each entry of "ShopList" becomes a
 * ShopInfo.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shops around, as /weshop/shoploc/wsloclist gives it.
 */
public class ShopListResult implements Serializable {
	public LoadResult status;
	public ArrayList shops = new ArrayList();

	public ShopListResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("ShopList");
		// The null check is part of the loop condition, so an absent "ShopList" leaves shops
		// empty, not null.
		for (int i = 0; array != null && i < array.length(); i++) {
			shops.add(new ShopInfo(array.optJSONObject(i)));
		}
	}
}
