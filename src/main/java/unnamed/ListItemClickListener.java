/*
 * Click handler for one list row that launches that row's action from the activity owning the
 * adapter's list view, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.MListView;

final class ListItemClickListener implements View.OnClickListener {
	ListItemClickListener(MListAdapter adapter, ItemInfo item) {
		this.adapter=adapter;
		this.item=item;
	}

	private MListAdapter adapter;
	private ItemInfo item;
	@Override
	public void onClick(View v) {
		ActionLauncher.launch(MListView.getActivity(adapter.listView),
				item.action, null);
	}
}
