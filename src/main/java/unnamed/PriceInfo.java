/*
 * Pairs a numeric price with its currency symbol and formats the two together on demand.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A price with its currency symbol, shown as symbol and two decimals (e.g. "¥12.50").
 */
public class PriceInfo implements Serializable {
	public double price;
	public String symbol = "";

	public PriceInfo(double price, String symbol) {
		this.price = price;
		this.symbol = symbol;
	}

	public double getPrice() {
		return price;
	}

	public String getText() {
		// %.2f rounds to two places, so 9.999 shows as the symbol plus "10.00". The default locale
		// picks the decimal separator.
		return symbol + String.format("%.2f", price);
	}
}
