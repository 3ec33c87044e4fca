/*
 * Parses the answer of an unfollow request into its status and an optional follow id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of the request behind a home page's follow link (the follow ended): its status and
 * the id of the follow, when the server names one.
 */
public class UnfollowResult {
	public LoadResult status;
	public String followId;

	public UnfollowResult(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when "StatusInfo" is absent, so a reply without a
		// status fails here instead of yielding a default status.
		status = new LoadResult(json.getJSONObject("StatusInfo"));
		// Null marks "no FollowId key", which UnfollowResultRunnable uses to keep the old id.
		followId = json.has("FollowId") ? json.optString("FollowId") : null;
	}
}
