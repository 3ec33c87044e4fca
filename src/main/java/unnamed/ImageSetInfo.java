/*
 * Reads the status and the ordered image sources from one image set answer.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The images of the item that an image belongs to, as the server gives them (/utility/Images):
 * their sources in order.
 */
public class ImageSetInfo {
	public LoadResult status;
	public ArrayList<String> images = new ArrayList<String>();

	public ImageSetInfo(JSONObject json) {
		// A missing StatusInfo yields a failed status, since its Status reads as 0.
		status = new LoadResult(json.optJSONObject("StatusInfo") == null ? new JSONObject()
				: json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Images");
		// A missing Images array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
	}
}
