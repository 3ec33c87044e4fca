/*
 * Each field comes from one key, with the URL taken from the Avatar key. Missing keys give 0 and
 * an empty string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user's picture in an item's favourites grid: the favourite record's id, the user and the
 * picture's URL.
 */
public class PicInfo implements Serializable {
	public long id;
	public long uid;
	public String url = "";

	public PicInfo(JSONObject json) {
		id = json.optLong("Id");
		uid = json.optLong("Uid");
		url = json.optString("Avatar");
	}
}
