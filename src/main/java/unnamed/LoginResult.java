/*
 * Parses the result JSON into public fields, and StatusInfo is required: getJSONObject throws
 * JSONException without it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a phone login (WsUserLoginByPhone) or of the login check (WsUserLoginCheck): its
 * status, the user it names and the token of the login.
 */
public class LoginResult {
	public LoadResult status;
	public String token = "";
	public String userId = "";
	public String userName = "";
	public String userKey = "";

	/**
	 * A missing Token, UserId, UserName or UserKey becomes an empty string through optString,
	 * replacing the defaults above.
	 */
	public LoginResult(JSONObject json) throws JSONException {
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		token = json.optString("Token");
		userId = json.optString("UserId");
		userName = json.optString("UserName");
		userKey = json.optString("UserKey");
	}
}
