package unnamed;

import java.io.Serializable;

/**
 * The coupon that a seller of the order offers: the seller (id), the coupon (value, -1 for none),
 * what it takes off and whether the user uses it.
 */
public class Coupon implements Serializable {
	public long id;
	public int value = -1;
	public String title = "";
	public double amount;
	public boolean selected;

	public Coupon(long id) {
		this.id = id;
	}
}
