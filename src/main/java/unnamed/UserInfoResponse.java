/*
 * Parses the user info answer. A missing StatusInfo makes getJSONObject throw JSONException, while
 * UserData and its Profile are both optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user's page (WsUserInfo): {"UserData": {"Profile": {...}}}, the profile being the
 * page's PageItem (the user and the shop sections the page shows).
 */
public class UserInfoResponse implements Serializable {
	public LoadResult result;
	public UserData userData;

	public UserInfoResponse(JSONObject json) throws JSONException {
		result = new LoadResult(json.getJSONObject("StatusInfo"));
		JSONObject data = json.optJSONObject("UserData");
		if (data != null) {
			// userData stays null when UserData is absent, and profile stays null when Profile is
			// absent, so readers check both.
			userData = new UserData(data);
		}
	}

	public static class UserData implements Serializable {
		public PageItem profile;

		UserData(JSONObject json) {
			JSONObject profileJson = json.optJSONObject("Profile");
			if (profileJson != null) {
				profile = new PageItem(profileJson);
			}
		}
	}
}
