/*
 * Toggles the adapter's menuBar to close it, then launches the item through ActionLauncher on the
 * adapter's activity with a null third argument.
 */
package unnamed;

import android.view.View;

/**
 * A menu entry that is an action: the menu closes and the action opens.
 */
final class MenuDefaultClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	private ActionItem item;

	MenuDefaultClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
