/*
 * Builds a plain-text send intent from the extras, opens the system chooser with it and finishes
 * straight away. The subject is the raw "Title". The text is the title followed by the
 * description, the image address built by ApiClient and the action's link, each on its own line.
 * Parts that are null or empty are left out.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ServerConfig;

/**
 * Shares an item through the system's share chooser: its "Title" as the subject, and as the text
 * the title, the "Description", the "ImageURL" and the link of its "ActionItem", each when given.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String title = intent.getStringExtra("Title");
		// A missing title starts the text empty; the subject then stays null.
		StringBuilder text = new StringBuilder(title == null ? "" : title);
		append(text, intent.getStringExtra("Description"));
		String image = intent.getStringExtra("ImageURL");
		append(text, image == null ? null : ApiClient.buildImageUrl(this, image, 0));
		append(text, link((ActionItem) intent.getSerializableExtra("ActionItem")));
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// trim removes the leading newline left when the title is empty. For example, no title and
		// the description "x" gives "\nx", which trims to "x".
		send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
		startActivity(Intent.createChooser(send, getString(R.string.share_chooser)));
		// Finishes at once, so only the chooser stays on screen.
		finish();
	}

	private static void append(StringBuilder text, String part) {
		// Null and empty parts add nothing, not even a newline.
		if (part != null && !part.equals("")) {
			text.append('\n').append(part);
		}
	}

	/** The action's web address: its own, a web page it opens, or else the server's page of it. */
	private String link(ActionItem action) {
		if (action == null) {
			return null;
		}
		// actionUrl and sourceId are compared with equals and startsWith directly, so both must be
		// non-null in any ActionItem passed here.
		if (!action.actionUrl.equals("")) {
			return action.actionUrl;
		}
		if (action.sourceId.startsWith("http://") || action.sourceId.startsWith("https://")) {
			return action.sourceId;
		}
		// Built from the server address, the configured extension and the type and ids. Only
		// sourceId is URL-encoded, because it is the only free-text part.
		return ServerConfig.getServerUrl(this, "") + "/utility/Share." + ServerConfig.extension + "?ActionType="
				+ action.type + "&ActionID=" + action.actionId + "&SourceID=" + URLEncoder.encode(action.sourceId);
	}
}
