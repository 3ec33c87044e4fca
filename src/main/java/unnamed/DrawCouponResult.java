package unnamed;

import org.json.JSONObject;

/**
 * The answer to drawing a coupon by its code (/weshop/coupon/WsDrawCoupon): the coupon drawn.
 */
public class DrawCouponResult {
	public LoadResult status;
	public CouponItem coupon;

	public DrawCouponResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Coupon") != null) {
			coupon = new CouponItem(json.optJSONObject("Coupon"));
		}
	}
}
