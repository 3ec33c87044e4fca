/*
 * Parses a price-query reply into a status, optional freight and points info. The reply's
 * "Currency" symbol is passed to both of the latter.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The price of an item bought now for a count and a receiver (ApiClient.queryPrice): the freight
 * to the receiver and the points the user may use.
 */
public class PriceQueryResult {
	public LoadResult status;
	public YunfeiDetail freight;
	public ScoreInfo score;

	public PriceQueryResult(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		String symbol = json.optString("Currency");
		JSONObject freightJson = json.optJSONObject("Freight");
		// Freight stays null when the reply has no "Freight" object, so readers must test it
		// before use.
		freight = freightJson != null ? new YunfeiDetail(freightJson, symbol) : null;
		JSONObject scoreJson = json.optJSONObject("Score");
		// Score is never null: a missing "Score" object is parsed as an empty one, which gives 0
		// points and no money.
		score = new ScoreInfo(scoreJson != null ? scoreJson : new JSONObject(), symbol);
	}
}
