/*
 * Every part is read with opt calls, so no key is required. A missing StatusInfo or PageInfo
 * reaches LoadResult or PageInfo as null, and missing strings become "". DetailData is built from
 * the whole response object rather than a sub-object, so its fields sit beside the page fields.
 * Each Items entry becomes a DetailItem, kept in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page from the server, as ContentOpenTask hands it to the page views in the extra
 * "HtmlPageInfo": its status, title, HTML content (one page of it, see page), original web
 * address, the navigation id for the next load, and for the detail pages their DetailData and
 * their list items.
 */
public class HtmlPage implements Serializable {
	public LoadResult status;
	public String title = "";
	public String html = "";
	/** The page's own web address, "" when it has none. */
	public String url = "";
	public String navId = "";
	public PageInfo page;
	public DetailData detail;
	/** The rows of a person's page (DetailItem). */
	public ArrayList items = new ArrayList();

	public HtmlPage(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		html = json.optString("Content");
		url = json.optString("Url");
		navId = json.optString("NavID");
		page = new PageInfo(json.optJSONObject("PageInfo"));
		detail = new DetailData(json);
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new DetailItem(array.optJSONObject(i)));
		}
	}
}
