package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of a detail page or of a person's page: its author, its text in segments (or as plain
 * content), its picture, the post it quotes (reply), its counts, and on a person's page the head
 * image, the time and the attachment (subItem). An entry with a title is a header row instead.
 * Text fields are "" when absent.
 */
public class DetailItem implements Serializable {
	public String title = "";
	public Author author;
	public ArrayList segments = new ArrayList();
	/** Its picture; the url is "" when it has none. */
	public PictureItem image = new PictureItem();
	public DetailItem reply;
	public String description = "";
	public int likeCount;
	public int replyCount;
	public String headImage = "";
	public String content = "";
	public String time = "";
	public SubItem subItem;
	/** What choosing the post opens, or null. */
	public ActionItem action;

	/** Who wrote a post, and the action that opens the writer's page (null when none). */
	public static class Author implements Serializable {
		public String name = "";
		public String avatarUrl = "";
		public String avatarThumbnailUrl = "";
		public ActionItem action;
	}

	/**
	 * Builds an empty post with the field defaults and no JSON; only subclasses and this package
	 * can call it.
	 */
	protected DetailItem() {
	}

	public DetailItem(JSONObject json) {
		// An absent Author still gives an Author, with "" fields and a null action.
		JSONObject author = json.optJSONObject("Author");
		this.author = new Author();
		if (author != null) {
			this.author.name = author.optString("Name");
			this.author.avatarUrl = author.optString("Avatar");
			this.author.avatarThumbnailUrl = author.optString("AvatarThumb");
			if (author.optJSONObject("Action") != null) {
				this.author.action = new ActionItem(author.optJSONObject("Action"));
			}
		}
		JSONArray array = json.optJSONArray("Segments");
		for (int i = 0; array != null && i < array.length(); i++) {
			segments.add(new TextSegment(array.optJSONObject(i)));
		}
		if (json.optJSONObject("Image") != null) {
			image.url = json.optJSONObject("Image").optString("Url");
		}
		if (json.optJSONObject("Reply") != null) {
			// The recursion ends at the first quoted post that has no Reply object.
			reply = new DetailItem(json.optJSONObject("Reply"));
		}
		description = json.optString("Description");
		// Absent counts read as 0.
		likeCount = json.optInt("LikeCount");
		replyCount = json.optInt("ReplyCount");
		headImage = json.optString("HeadImage");
		content = json.optString("Content");
		time = json.optString("Time");
		if (json.optJSONObject("SubItem") != null) {
			subItem = new SubItem(json.optJSONObject("SubItem"));
		}
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}
}
