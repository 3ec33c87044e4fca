/*
 * Parses the status first and reads the shop detail only after that.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One shop location's detail, as /weshop/shoploc/wslocdetails gives it; detail is null when the
 * server sent none.
 */
public class ShopDetailResult {
	public LoadResult status;
	public ShopInfo detail;

	public ShopDetailResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		// Detail stays null unless the status reports success and a ShopDetail object exists, so
		// callers must check both before using it.
		if (status.success && json.optJSONObject("ShopDetail") != null) {
			detail = new ShopInfo(json.optJSONObject("ShopDetail"));
		}
	}
}
