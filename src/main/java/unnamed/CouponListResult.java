package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's coupons (/weshop/coupon/wsusercouponlist): "Coupons", the "MoreCoupons"
 * the server adds after them, and the paging ("PageInfo").
 */
public class CouponListResult {
	public LoadResult status;
	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	public ArrayList<CouponItem> moreCoupons;
	public PageInfo paging;

	public CouponListResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		coupons = list(json.optJSONArray("Coupons"));
		if (json.optJSONArray("MoreCoupons") != null) {
			moreCoupons = list(json.optJSONArray("MoreCoupons"));
		}
		if (json.optJSONObject("PageInfo") != null) {
			paging = new PageInfo(json.optJSONObject("PageInfo"));
		}
	}

	/**
	 * Turns a JSON array into coupon entries in their order; a null array gives an empty list.
	 */
	private static ArrayList<CouponItem> list(JSONArray array) {
		ArrayList<CouponItem> list = new ArrayList<CouponItem>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CouponItem(array.optJSONObject(i)));
		}
		return list;
	}
}
