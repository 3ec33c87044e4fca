/*
 * Applies a fetched page of the third tab after FetchTabThreeTask posts it. It records paging and
 * the last-page flag, then dismisses the progress dialog. Items are appended for later pages,
 * swapped into the existing adapter during a refresh, or given a new PersonalCenterListAdapter.
 * The list or empty view is then shown based on the stored item count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class ApplyTabThreeResultTask implements Runnable {
	private HomePageInfo result;
	private FetchTabThreeTask task;

	ApplyTabThreeResultTask(FetchTabThreeTask fetchTabThreeTask, HomePageInfo homePageInfo) {
		task = fetchTabThreeTask;
		result = homePageInfo;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.setTabThreePage(task.view, result.paging.currentPage);
		WeShopPersonalCenterView.setTabThreePageCount(task.view, result.paging.pageCount);
		// For example, page 1 of 1 sets isLastPage, so the list view is told no further page
		// follows.
		if (WeShopPersonalCenterView.getTabThreePage(task.view) == WeShopPersonalCenterView.getTabThreePageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setTabThreeInfo(task.view, result);

		// For page 2 and later, items are appended to the stored list and the adapter is only
		// notified.
		if (WeShopPersonalCenterView.getTabThreePage(task.view) > 1) {
			WeShopPersonalCenterView.getTabThreeList(task.view).addAll(result.items);
			WeShopPersonalCenterView.getTabThreeAdapter(task.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setTabThreeList(task.view, result.items);
			// Refreshing with an adapter in place swaps the adapter's items and clears the refresh
			// flag. Otherwise a new adapter is built over the stored list and attached to the
			// shared list view.
			if (WeShopPersonalCenterView.isRefreshing(task.view)
					&& (WeShopPersonalCenterView.getTabThreeAdapter(task.view) != null)) {
				WeShopPersonalCenterView.getTabThreeAdapter(task.view).items = result.items;
				WeShopPersonalCenterView.getTabThreeAdapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(task.view, false);
			} else {
				WeShopPersonalCenterView.setTabThreeAdapter(task.view, new PersonalCenterListAdapter(task.view,
						WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getTabThreeList(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(
						WeShopPersonalCenterView.getTabThreeAdapter(task.view));
			}
		}

		if (WeShopPersonalCenterView.getTabThreeList(task.view).size() > 0) {
			// An empty list shows the empty view instead.
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
		}
				
	}
}
