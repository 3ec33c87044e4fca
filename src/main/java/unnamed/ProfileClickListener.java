/*
 * Binds a detail item to its binder's activity and, on click, launches the item's author action.
 */
package unnamed;

import android.view.View;

/**
 * Tapping the author's avatar opens the author's page (the author's action), when the author has one.
 */
final class ProfileClickListener implements View.OnClickListener {
	private DetailPageBinder binder;
	private DetailItem item;

	ProfileClickListener(DetailPageBinder binder, DetailItem item) {
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// A null author action makes the tap do nothing. item.author itself must not be null, or
		// this line throws.
		if (item.author.action != null) {
			ActionLauncher.launch(this.binder.activity, item.author.action, null);
		}
	}
}
