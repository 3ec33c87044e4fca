/*
 * Parses the freight response into a status plus one YunfeiItem per Items entry, each given the
 * response's Currency.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The freights of an order from the cart (/weshop/order/WsOrderCartYunfeiCalculator), one per seller.
 */
public class YunfeiResult {
	public LoadResult status;
	public ArrayList<YunfeiItem> items = new ArrayList<YunfeiItem>();

	public YunfeiResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		// A missing Items array leaves items empty rather than failing.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new YunfeiItem(array.optJSONObject(i), json.optString("Currency")));
		}
	}
}
