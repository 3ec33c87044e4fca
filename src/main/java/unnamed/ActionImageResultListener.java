/*
 * Handles the picker's answer for an ActionView, taking only request code 2 with RESULT_OK, data
 * present and a comment input on the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * The picture picked for the form's comment (request code 2): it is kept for the submit and shown
 * on the comment's icon.
 */
public final class ActionImageResultListener implements ActivityResultListener {
	private ActionView actionView;

	public ActionImageResultListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancelled pick, another request code or a form without a comment input leaves the view
		// untouched.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK && intent != null && ActionView.getCommentInput(actionView) != null) {
			// setImageUri stores the picked URI on the view and returns the value that is then
			// shown on the icon.
			Uri imageUri = ActionView.setImageUri(actionView, intent.getData());
			ActionView.getCommentInput(actionView).icon.setImageURI(imageUri);
		}
	}
}
