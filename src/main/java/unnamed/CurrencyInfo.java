package unnamed;

import java.io.Serializable;

/**
 * The currency an item is sold in.
 */
public class CurrencyInfo implements Serializable {
	public String symbol = "";

	public CurrencyInfo(String symbol) {
		this.symbol = symbol;
	}
}
