/*
 * Holds the image URL and parameter of one list picture read from JSON; a missing key leaves an
 * empty string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One picture of a list: a category or a slide. Its param is the action parameter of the list it
 * leads to.
 */
public class ImageItem implements Serializable {
	public String imageUrl = "";
	public String param = "";

	public ImageItem() {
	}

	public ImageItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		param = json.optString("Param");
	}
}
