/*
 * Parses one comment object with the org.json opt getters, so a missing key leaves its default: 0
 * for numbers, false for "Deletable" and an empty string for text. The "Images" array becomes
 * PictureItem objects carrying only a url.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment on an item or a shop: who wrote it, when, its text and pictures, its likes, and
 * whether the current user may delete it.
 */
public class CommentItem implements Serializable {
	public long id;
	public long userId;
	public String userName = "";
	public String avatarUrl = "";
	public String time = "";
	public String content = "";
	public ArrayList images = new ArrayList();
	public boolean deletable;
	public int verified;
	public int gender;
	/**
	 * Raised locally by CommentApproveSuccessRunnable, one per successful approval.
	 */
	public int approvalCount;

	public CommentItem(JSONObject json) {
		id = json.optLong("Id");
		userId = json.optLong("UserId");
		userName = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		time = json.optString("Time");
		content = json.optString("Content");
		JSONArray array = json.optJSONArray("Images");
		// A missing "Images" array leaves images empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			PictureItem image = new PictureItem();
			image.url = array.optString(i);
			images.add(image);
		}
		deletable = json.optBoolean("Deletable");
		verified = json.optInt("Verified");
		gender = json.optInt("Gender");
		approvalCount = json.optInt("ApprovalCount");
	}
}
