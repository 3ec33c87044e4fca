/*
 * Applies a fetched page of the second tab, a photo grid built from the albums of the page's
 * items. FetchTabTwoTask sets the paging and last-page flag before posting this, so getTabTwoPage
 * already holds the new page. Photos are collected into the stored photo list, grouped into rows
 * with toRows, and the rows feed a TwoItemListAdapter. Emptiness is judged by photo count, not
 * item count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class ApplyTabTwoResultTask implements Runnable {
	private HomePageInfo result;
	private FetchTabTwoTask task;

	ApplyTabTwoResultTask(FetchTabTwoTask fetchTabTwoTask, HomePageInfo homePageInfo) {
		task = fetchTabTwoTask;
		result = homePageInfo;
	}

	@Override
	public final void run() {
		// The progress dialog is dismissed before any list work.
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();

		WeShopPersonalCenterView.setTabTwoInfo(task.view, result);

		if (WeShopPersonalCenterView.getTabTwoPage(task.view) > 1) {
			// Further pages only contribute the first photo of each item; an item without photos adds none
			for (int i = 0; i < result.items.size(); i++) {
				if (((PageItem) result.items.get(i)).album.photos.size() > 0)
					WeShopPersonalCenterView.getTabTwoPhotos(task.view).add(((PageItem) result.items.get(i)).album.photos.get(0));
			}

			// The full photo list is regrouped, so the rows cover every page loaded so far.
			WeShopPersonalCenterView.setTabTwoRows(task.view, WeShopPersonalCenterView.toRows(task.view,
					WeShopPersonalCenterView.getTabTwoPhotos(task.view)));
			WeShopPersonalCenterView.getTabTwoAdapter(task.view).items = WeShopPersonalCenterView.getTabTwoRows(task.view);
			WeShopPersonalCenterView.getTabTwoAdapter(task.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isRefreshing(task.view) && (WeShopPersonalCenterView.getTabTwoAdapter(task.view) != null)) {
			WeShopPersonalCenterView.getTabTwoPhotos(task.view).clear();
			for (int i = 0; i < result.items.size(); i++) {
				for (int j = 0; j < ((PageItem) result.items.get(i)).album.photos.size(); j++) {
					WeShopPersonalCenterView.getTabTwoPhotos(task.view).add(((PageItem) result.items.get(i)).album.photos.get(j));
				}
			}

			WeShopPersonalCenterView.setTabTwoRows(task.view, WeShopPersonalCenterView.toRows(task.view,
					WeShopPersonalCenterView.getTabTwoPhotos(task.view)));
			WeShopPersonalCenterView.getTabTwoAdapter(task.view).items = WeShopPersonalCenterView.getTabTwoRows(task.view);
			WeShopPersonalCenterView.getTabTwoAdapter(task.view).notifyDataSetChanged();
			// The refresh flag is cleared only after the adapter has its new rows.
			WeShopPersonalCenterView.setRefreshing(task.view, false);
		} else {
			// A first load without an adapter appends every photo of every item to the stored
			// list. It then creates a TwoItemListAdapter over the rows and sets it on the shared
			// list view.
			for (int i = 0; i < result.items.size(); i++) {
				for (int j = 0; j < ((PageItem) result.items.get(i)).album.photos.size(); j++) {
					WeShopPersonalCenterView.getTabTwoPhotos(task.view).add(((PageItem) result.items.get(i)).album.photos.get(j));
				}
			}

			WeShopPersonalCenterView.setTabTwoRows(task.view, WeShopPersonalCenterView.toRows(task.view,
					WeShopPersonalCenterView.getTabTwoPhotos(task.view)));			
			WeShopPersonalCenterView.setTabTwoAdapter(task.view, new TwoItemListAdapter(task.view,
					WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getTabTwoRows(task.view)));
			WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getTabTwoAdapter(task.view));
		}

		// A page whose items all have empty albums leaves the photo list empty and shows the empty
		// view.
		if (WeShopPersonalCenterView.getTabTwoPhotos(task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
				
	}
}
