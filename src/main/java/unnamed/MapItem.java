/*
 * Copies the map fields from a JSON object with optString, so missing keys give empty strings. A
 * null object leaves every field empty, and the Logo key fills logoUrl.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A content item's place on the map and the merchant card shown for it. Coordinates are kept as
 * the server sends them, in degrees, "" when the item has none.
 */
public class MapItem implements Serializable {
	public String title = "";
	/**
	 * Kept as text, so a caller that needs numbers must parse them and handle the empty case.
	 */
	public String latitude = "";
	public String longitude = "";
	public String name = "";
	public String address = "";
	public String phone = "";
	public String openTime = "";
	public String logoUrl = "";

	public MapItem(JSONObject json) {
		if (json != null) {
			title = json.optString("Title");
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
			name = json.optString("Name");
			address = json.optString("Address");
			phone = json.optString("Phone");
			openTime = json.optString("OpenTime");
			logoUrl = json.optString("Logo");
		}
	}
}
