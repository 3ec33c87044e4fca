package unnamed;

import android.view.View;

/**
 * The reply and forward buttons of a detail page: each opens its action (the form that replies
 * to or forwards the post).
 */
final class DetailActionClickListener implements View.OnClickListener {
	private DetailPageBinder binder;
	private ActionItem action;

	DetailActionClickListener(DetailPageBinder binder, ActionItem action) {
		this.binder = binder;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity, action, null);
	}
}
