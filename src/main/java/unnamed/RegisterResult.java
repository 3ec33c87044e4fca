/*
 * Parses the registration reply text into a status plus the login string, user name and password.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of the device's registration (/passport/UserRegAuto): the account made for it and
 * its login string.
 */
public class RegisterResult {
	public LoadResult status;
	public String loginString;
	public String username;
	public String password;

	public RegisterResult(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		// getJSONObject throws when "StatusInfo" is absent, unlike the opt calls after it, so a
		// reply without a status fails the whole parse.
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("Password");
	}
}
