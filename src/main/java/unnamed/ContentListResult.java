/*
 * Parses one server answer into a page of a content list: the status, the title, then the Tabs,
 * Items and Images arrays in turn, each entry wrapped in its own item type, and the paging last.
 * The lists are raw ArrayLists, so the type of an entry follows only from the list it sits in:
 * ActionItem in header, ContentItem in items, ImageItem in images.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list (a channel's list, or the user's favourites): its title, its header
 * tabs, its content items or image items, and its paging.
 */
public class ContentListResult implements Serializable {
	public LoadResult status;
	public String title = "";
	public ArrayList header = new ArrayList();
	public ArrayList items = new ArrayList();
	public ArrayList images = new ArrayList();
	public PageInfo pageInfo;

	public ContentListResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		JSONArray array = json.optJSONArray("Tabs");
		// A missing array makes optJSONArray return null, and the null test ends the loop at once,
		// so the list stays empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			header.add(new ActionItem(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ContentItem(array.optJSONObject(i)));
		}
		array = json.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(new ImageItem(array.optJSONObject(i)));
		}
		pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
