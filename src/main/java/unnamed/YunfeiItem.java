/*
 * Parses one seller entry and passes the currency symbol down to its detail.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The freight of the delivery of a seller's items, named by the first item (wareId).
 */
public class YunfeiItem {
	public long wareId;
	public YunfeiDetail detail;

	public YunfeiItem(JSONObject json, String symbol) {
		wareId = json.optLong("WareId");
		// Detail must be present, because its object goes to YunfeiDetail without a check.
		detail = new YunfeiDetail(json.optJSONObject("Detail"), symbol);
	}
}
