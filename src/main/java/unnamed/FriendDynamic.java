/*
 * Builds a friend dynamic from one JSON object and tolerates absent keys. optString turns a
 * missing string into "" and optInt turns a missing count into 0. Each string of the Images array
 * becomes a PictureItem with only its url set.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One thing a friend did: who, when, what they wrote, the pictures or the quoted text that came
 * with it, and how many liked it.
 */
public class FriendDynamic implements Serializable {
	public String userName = "";
	public String avatarUrl = "";
	public String time = "";
	public String content = "";
	public String text = "";
	/**
	 * Holds PictureItem objects. FriendDynamicAdapter picks the row layout by whether this list is
	 * empty.
	 */
	public ArrayList images = new ArrayList();
	public int likeCount;

	public FriendDynamic(JSONObject json) {
		userName = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		time = json.optString("Time");
		content = json.optString("Content");
		text = json.optString("Text");
		JSONArray array = json.optJSONArray("Images");
		// A missing Images key, or one that is not an array, leaves images empty, because the null
		// test sits in the loop condition.
		for (int i = 0; array != null && i < array.length(); i++) {
			PictureItem image = new PictureItem();
			image.url = array.optString(i);
			images.add(image);
		}
		likeCount = json.optInt("LikeCount");
	}
}
