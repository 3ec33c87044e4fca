/*
 * Parses a home page response. StatusInfo is required: getJSONObject throws JSONException when it
 * is missing, and the whole parse fails. PageInfo and UserInfo may be absent, in which case their
 * constructors receive null. Entries become ItemInfo objects and Items become PageItem objects, in
 * array order. Every element of either array must be an object, or getJSONObject throws and the
 * parse fails.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a user's home page (WsHomePage): the user, the paging, and the page's list: the
 * user's goods as "Entries" (the first tab), or the tab's rows as "Items" (albums, dynamics,
 * posts, as PageItems).
 */
public class HomePageInfo implements Serializable {
	public LoadResult status;
	public PageInfo paging;
	public PageItem.User userInfo;
	public ArrayList entries = new ArrayList();
	public ArrayList items = new ArrayList();

	public HomePageInfo(JSONObject json) throws JSONException {
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		paging = new PageInfo(json.optJSONObject("PageInfo"));
		userInfo = new PageItem.User(json.optJSONObject("UserInfo"));
		JSONArray array = json.optJSONArray("Entries");
		for (int i = 0; array != null && i < array.length(); i++) {
			entries.add(new ItemInfo(array.getJSONObject(i)));
		}
		array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new PageItem(array.getJSONObject(i)));
		}
	}
}
