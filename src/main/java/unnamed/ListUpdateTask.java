/*
 * Merges the list view's latest load result into its item list and hands that list to the adapter,
 * creating the adapter on the first update.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

public final class ListUpdateTask implements Runnable {
	public ListUpdateTask(MListView listView) {
		this.listView=listView;
	}

	private MListView listView;
	@Override
	public void run() {
		// Pages after the first append, so page 2 adds to what page 1 set. Page 1 or below
		// replaces the items.
		if (MListView.getPage(listView) > 1) {
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		} else {
			MListView.setItems(listView, MListView.getResult(listView).items);
		}
		// The existing adapter is pointed at the current list and notified, rather than being
		// rebuilt.
		if (MListView.getAdapter(listView) == null) {
			MListView.setAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getCallback(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
		} else {
			MListView.getAdapter(listView).items = MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}

}
