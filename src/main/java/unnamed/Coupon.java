package unnamed;

import java.io.Serializable;

/**
 * The coupon that a seller of the order offers: the seller, the coupon (its id, -1 for none),
 * what it takes off and whether the user uses it.
 */
public class Coupon implements Serializable {
	public long sellerId;
	public int couponId = -1;
	public String title = "";
	public double amount;
	/**
	 * CouponCheckListener flips this when the user ticks or unticks the coupon.
	 */
	public boolean selected;

	public Coupon(long sellerId) {
		this.sellerId = sellerId;
	}
}
