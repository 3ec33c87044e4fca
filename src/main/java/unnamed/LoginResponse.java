/*
 * Parses a login response JSON: a missing StatusInfo object makes getJSONObject throw, while a
 * missing LoginStr leaves an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of the login (/passport/UserLogin): its status and the login string of the account.
 */
final class LoginResponse {
	LoadResult status;
	String loginString;

	LoginResponse(JSONObject json) throws Exception {
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
	}
}
