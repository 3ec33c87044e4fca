/*
 * format rounds the value to two decimals with String.format, which uses the default locale, and a
 * value that does not parse as a number is shown as received.
 */
package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server sends it: its text ("68.00") and the currency symbol; format
 * gives it as the screens show it, e.g. "¥68.00".
 */
public class Money implements Serializable {
	public String value = "";
	public String symbol = "";

	public Money(String value, String symbol) {
		this.value = value;
		this.symbol = symbol;
	}

	public String format() {
		try {
			return symbol + String.format("%.2f", Double.parseDouble(value));
		} catch (NumberFormatException e) {
			return symbol + value;
		}
	}
}
