/*
 * Parses the upload answer in its constructor. Each Pics entry becomes an UploadedPic with its id
 * and URL, read by optLong and optString, and a missing array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer to uploading one photo (ApiClient.uploadPic): its status and the stored picture,
 * the first entry being the one an evaluation names.
 */
public class PicGroup {
	public LoadResult status;
	public ArrayList<UploadedPic> items = new ArrayList<UploadedPic>();

	public PicGroup(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Pics");
		for (int i = 0; array != null && i < array.length(); i++) {
			UploadedPic pic = new UploadedPic();
			pic.picId = array.optJSONObject(i).optLong("PicId");
			pic.url = array.optJSONObject(i).optString("Url");
			items.add(pic);
		}
	}
}
