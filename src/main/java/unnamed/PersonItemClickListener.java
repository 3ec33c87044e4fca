/*
 * One listener per list item, built with that item. An item whose action is null makes the click
 * do nothing; otherwise the launcher is given null as extra data.
 */
package unnamed;

import android.view.View;

/**
 * Tapping a post on a person's page opens it (its action), when it has one.
 */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private DetailItem item;

	PersonItemClickListener(PersonDetailAdapter adapter, DetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.action != null) {
			ActionLauncher.launch(adapter.activity, item.action, null);
		}
	}
}
