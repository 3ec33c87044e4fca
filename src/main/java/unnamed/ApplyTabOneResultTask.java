/*
 * Applies a fetched page of the first tab after FetchTabOneTask posts it. The steps are: paging,
 * the last-page flag, dismissing the progress dialog, then merging result.entries. Unlike the item
 * tabs, entries are grouped into rows by toRows, and the adapter's items are those rows. On a
 * first page outside a refresh, or with no adapter yet, only the entry list is replaced and no
 * adapter is created here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class ApplyTabOneResultTask implements Runnable {
	private HomePageInfo result;
	private FetchTabOneTask task;

	ApplyTabOneResultTask(FetchTabOneTask fetchTabOneTask, HomePageInfo homePageInfo) {
		task = fetchTabOneTask;
		result = homePageInfo;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.setTabOnePage(task.view, result.paging.currentPage);
		WeShopPersonalCenterView.setTabOnePageCount(task.view, result.paging.pageCount);
		// The last-page rule is the same as the other tabs: page equal to page count, e.g. 4 of 4.
		if (WeShopPersonalCenterView.getTabOnePage(task.view) == WeShopPersonalCenterView.getTabOnePageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setTabOneInfo(task.view, result);

		if (WeShopPersonalCenterView.getTabOnePage(task.view) > 1) {
			WeShopPersonalCenterView.getTabOneList(task.view).addAll(result.entries);
			// The whole accumulated entry list is regrouped into rows, not just the new page, and
			// the result replaces the adapter's items.
			WeShopPersonalCenterView.setTabOneRows(task.view, WeShopPersonalCenterView.toRows(task.view,
					WeShopPersonalCenterView.getTabOneList(task.view)));
			WeShopPersonalCenterView.getTabOneAdapter(task.view).items = WeShopPersonalCenterView
					.getTabOneRows(task.view);
			WeShopPersonalCenterView.getTabOneAdapter(task.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setTabOneList(task.view, result.entries);
			if (WeShopPersonalCenterView.isRefreshing(task.view)
					&& (WeShopPersonalCenterView.getTabOneAdapter(task.view) != null)) {
				// During a refresh the flag is cleared first, then the rows are rebuilt from this
				// page's entries, which are the same entries just stored as the list.
				WeShopPersonalCenterView.setRefreshing(task.view, false);
				WeShopPersonalCenterView.setTabOneRows(task.view, WeShopPersonalCenterView.toRows(task.view,
						result.entries));
				WeShopPersonalCenterView.getTabOneAdapter(task.view).items = WeShopPersonalCenterView
						.getTabOneRows(task.view);
				WeShopPersonalCenterView.getTabOneAdapter(task.view).notifyDataSetChanged();
			}
		}

		// Emptiness is judged by the entry list.
		if (WeShopPersonalCenterView.getTabOneList(task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
				
	}
}
