/*
 * Starts the system content picker, limited to images, from the ActionView's activity. The answer
 * comes back through ActionImageResultListener, which matches the same request code 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * A tap on the comment's icon: the device's picker is opened for a picture (request code 2).
 */
public final class ActionImagePickListener implements View.OnClickListener {
	private ActionView actionView;

	public ActionImagePickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View v) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		ActionView.getActivity(actionView).startActivityForResult(pick, 2);
	}
}
