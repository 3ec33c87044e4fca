/*
 * Parses a comment page: status from "StatusInfo", one CommentItem per "Comments" element and the
 * pager from "PageInfo"; the empty constructor leaves status and pager null and items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of comments with its pager.
 */
public class CommentPage implements Serializable {
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public PageInfo pager;

	/** No comments loaded yet. */
	public CommentPage() {
	}

	public CommentPage(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Comments");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CommentItem(array.optJSONObject(i)));
		}
		pager = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
