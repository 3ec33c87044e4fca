/*
 * Parses a search reply into a status, a list of ItemInfo objects and the page info.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a shop's items found by category, tag or keywords (/weshop/shop/WsSearchItems).
 */
public class SearchItemsResult {
	public LoadResult status;
	/**
	 * A raw ArrayList, so readers cast each element to ItemInfo.
	 */
	public ArrayList items = new ArrayList();
	public PageInfo page;

	public SearchItemsResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ItemInfo(array.optJSONObject(i)));
		}
		// PageInfo is built even when "PageInfo" is missing, in which case it receives a null
		// object.
		page = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
