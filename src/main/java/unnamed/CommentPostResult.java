/*
 * Parses a post answer: status from "StatusInfo", and item only when a "Comment" object is
 * present, so item is null whenever that key is missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to posting a comment or an evaluation: its status and the comment as stored.
 */
public class CommentPostResult {
	public LoadResult result;
	public CommentItem item;

	public CommentPostResult(JSONObject json) {
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject itemJson = json.optJSONObject("Comment");
		item = itemJson != null ? new CommentItem(itemJson) : null;
	}
}
