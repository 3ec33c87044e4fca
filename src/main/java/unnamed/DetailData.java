package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A detail page's parts: the item shown, its two tab lists (the first page of each), the page of
 * replies that a later load brings, and the actions to reply to it and to forward it (absent
 * when the item allows neither).
 */
public class DetailData implements Serializable {
	public DetailItem item;
	public DetailList tab1;
	public DetailList tab2;
	public DetailList replyPage;
	public ActionItem replyInfo;
	public ActionItem forwardInfo;

	public DetailData(JSONObject json) {
		if (json.optJSONObject("Item") != null) {
			item = new DetailItem(json.optJSONObject("Item"));
		}
		if (json.optJSONObject("Tab1") != null) {
			tab1 = new DetailList(json.optJSONObject("Tab1"));
		}
		if (json.optJSONObject("Tab2") != null) {
			tab2 = new DetailList(json.optJSONObject("Tab2"));
		}
		// replyPage alone is never null: a missing ReplyPage is parsed from an empty object, which
		// gives no entries and a null footer.
		replyPage = new DetailList(json.optJSONObject("ReplyPage") == null ? new JSONObject() : json.optJSONObject("ReplyPage"));
		if (json.optJSONObject("ReplyInfo") != null) {
			replyInfo = new ActionItem(json.optJSONObject("ReplyInfo"));
		}
		if (json.optJSONObject("ForwardInfo") != null) {
			forwardInfo = new ActionItem(json.optJSONObject("ForwardInfo"));
		}
	}
}
