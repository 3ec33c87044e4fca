/*
 * Mutable pair of a seller id and the text written to that seller, which starts empty.
 */
package unnamed;

/**
 * What the user writes to a seller (id) of the order.
 */
public class SellerComment {
	public long id;
	public String text = "";

	public SellerComment(long id) {
		this.id = id;
	}
}
