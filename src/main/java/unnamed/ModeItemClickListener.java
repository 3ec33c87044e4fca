/*
 * Finds the item's position in the config's actionGroups with indexOf, which compares by equals,
 * and hands that position to a new ItemClickListener; an item not in the list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.main;

/**
 * A tap on an entry of the home's list: the entry's action group opens, as ItemClickListener
 * opens the group at that position.
 */
final class ModeItemClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	ModeItemClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		int position = main.getConfig(this.adapter.activity).actionGroups.indexOf(this.item);
		if (position >= 0) {
			// A null adapter view is passed, and the position doubles as the id.
			new ItemClickListener(this.adapter.activity).onItemClick(null, view, position, position);
		}
	}
}
