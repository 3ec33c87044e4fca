/*
 * Binds a DetailListAdapter row's author name to its DetailItem. On a tap, the author's action
 * launches from the adapter's activity as a new screen.
 */
package unnamed;

import android.view.View;

/**
 * Tapping a list entry's author name opens the author's page (the author's action), when the author has one.
 */
final class AdapterNameClickListener implements View.OnClickListener {
	private DetailListAdapter adapter;
	private DetailItem item;

	AdapterNameClickListener(DetailListAdapter adapter, DetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// An author without an action ignores the tap; item.author itself is assumed non-null.
		if (item.author.action != null) {
			ActionLauncher.launch(this.adapter.activity, item.author.action, null);
		}
	}
}
