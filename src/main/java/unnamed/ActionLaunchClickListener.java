/*
 * Binds one ActionItem to a view's tap: onClick launches it from the given activity as a new
 * screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;

/**
 * A tap on a view that stands for an action (a topic's button, a module's row): the action opens.
 */
public final class ActionLaunchClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;

	public ActionLaunchClickListener(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		// No InnerItem is passed, so the opened screen gets no sub list.
		ActionLauncher.launch(activity, action, null);
	}
}
