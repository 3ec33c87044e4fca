/*
 * Parses a shop home answer into serializable fields so that the whole object can ride in an
 * intent. Missing arrays leave the lists empty and a missing name leaves shopName empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home (/weshop/shop/wsindex): its name, categories and the first page of its items.
 * Intents carry it as the extra "ShopHomeIndex".
 */
public class ShopHomeData implements Serializable {
	public LoadResult result;
	public String shopName = "";
	/**
	 * Raw lists: categories holds CategoryGroup and items holds ItemInfo, so readers must cast.
	 */
	public ArrayList categories = new ArrayList();
	public ArrayList items = new ArrayList();
	public PageInfo page;

	public ShopHomeData(JSONObject json) {
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		shopName = json.optString("ShopName");
		JSONArray array = json.optJSONArray("Categories");
		// The null check sits in the loop condition, so an absent "Categories" array just skips
		// the loop.
		for (int i = 0; array != null && i < array.length(); i++) {
			categories.add(new CategoryGroup(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ItemInfo(array.optJSONObject(i)));
		}
		// PageInfo is always built, even when "PageInfo" is absent and optJSONObject gives null.
		page = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
