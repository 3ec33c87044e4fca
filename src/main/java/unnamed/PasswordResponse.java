/*
 * getJSONObject throws when StatusInfo is missing or not an object, so construction then fails.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of the password change (/passport/UserPswEdit).
 */
final class PasswordResponse {
	LoadResult status;

	PasswordResponse(JSONObject json) throws Exception {
		status = new LoadResult(json.getJSONObject("StatusInfo"));
	}
}
