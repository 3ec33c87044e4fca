/*
 * Serializable attachment record. Every field uses opt reads, so missing strings become "" and a
 * missing download count becomes 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The attachment of a post on a person's page: its title, text, picture, download count and size.
 */
public class SubItem implements Serializable {
	public String title = "";
	public String content = "";
	public String image = "";
	public int downloadCount;
	public String size = "";

	public SubItem(JSONObject json) {
		title = json.optString("Title");
		content = json.optString("Content");
		image = json.optString("Image");
		// Size is kept as the server's string, not parsed as a number.
		downloadCount = json.optInt("DownloadCount");
		size = json.optString("Size");
	}
}
