/*
 * Applies one fetched page of the fourth tab to the personal center view after FetchTabFourTask
 * posts it through the view's handler. It drops items without content, records paging, sets the
 * list's last-page flag and dismisses the progress dialog. Items are then appended (page above 1),
 * swapped into the existing adapter during a refresh, or wrapped in a new
 * PersonalCenterListAdapter. Finally it shows either the list or the empty view based on the
 * stored list's size.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

final class ApplyTabFourResultTask implements Runnable {
	private HomePageInfo result;
	private FetchTabFourTask task;

	ApplyTabFourResultTask(FetchTabFourTask fetchTabFourTask, HomePageInfo homePageInfo) {
		task = fetchTabFourTask;
		result = homePageInfo;
	}

	@Override
	public final void run() {
		// Drop items that have no content
		for (int i = 0; i < result.items.size(); i++)
			if (((PageItem) result.items.get(i)).post.content == null) {
				result.items.remove(i);
				// Stepping back after a removal rechecks the slot that the next item shifted into.
				// For example, removing index 2 of five items moves the old index 3 into slot 2,
				// so consecutive items without content are all dropped.
				i--;
			}
		WeShopPersonalCenterView.setTabFourPage(task.view, result.paging.currentPage);
		
		WeShopPersonalCenterView.setTabFourPageCount(task.view, result.paging.pageCount);
		// The flag is set only when the page equals the page count: page 3 of 3 sets it, page 2 of
		// 3 clears it.
		if (WeShopPersonalCenterView.getTabFourPage(task.view) == WeShopPersonalCenterView.getTabFourPageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setTabFourInfo(task.view, result);

		// Pages after the first are appended to the stored list and the adapter is told to redraw;
		// no new adapter is made.
		if (WeShopPersonalCenterView.getTabFourPage(task.view) > 1) {
			WeShopPersonalCenterView.getTabFourList(task.view).addAll(result.items);
			WeShopPersonalCenterView.getTabFourAdapter(task.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setTabFourList(task.view, result.items);
			// A refresh that already has an adapter replaces that adapter's items and ends the
			// refresh. Otherwise a new adapter over the stored list is set on the shared list
			// view.
			if (WeShopPersonalCenterView.isRefreshing(task.view)
					&& (WeShopPersonalCenterView.getTabFourAdapter(task.view) != null)) {
				WeShopPersonalCenterView.getTabFourAdapter(task.view).items = result.items;
				WeShopPersonalCenterView.getTabFourAdapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(task.view, false);
			} else {
				WeShopPersonalCenterView.setTabFourAdapter(task.view, new PersonalCenterListAdapter(task.view,
						WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getTabFourList(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(
						WeShopPersonalCenterView.getTabFourAdapter(task.view));
			}
		}

		if (WeShopPersonalCenterView.getTabFourList(task.view).size()> 0) {
			// The empty view shows only when the list has no items.
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
				
	}
}
