/*
 * Callback contract with one method that receives the updated count.
 */
package unnamed;

/**
 * Told when the count of a BuyCounter changes, with the new count.
 */
public interface PriceListener {
	void onCountChanged(int count);
}
