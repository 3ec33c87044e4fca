/*
 * Parses a points object. points is 0 when absent, and money is null when there is no "Money"
 * object; otherwise its value carries the given symbol.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The points the user may use for an order and the money they take off.
 */
public class ScoreInfo {
	public int points;
	public Money money;

	public ScoreInfo(JSONObject json, String symbol) {
		points = json.optInt("Points");
		JSONObject moneyJson = json.optJSONObject("Money");
		money = moneyJson != null ? new Money(moneyJson.optString("Value"), symbol) : null;
	}
}
