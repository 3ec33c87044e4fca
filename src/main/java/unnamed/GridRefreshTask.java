/*
 * Applies the page data fetched by GridLoadTask to the grid. If the clear flag is set, both item
 * lists are emptied first. It then shows or updates the header and appends the page's content
 * items, or its images when it has no content items. On page 1 it installs a new adapter; on later
 * pages it points the existing adapter at the grown list. Finally it clears loading, hands the
 * page data to the activity's updatePage and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable {
	private CListGridView gridView;

	public GridRefreshTask(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void run() {
		if (CListGridView.shouldClear(this.gridView)) {
			CListGridView.getContentItems(this.gridView).clear();
			CListGridView.getImageItems(this.gridView).clear();
		}
		// The header is shown fresh only when both lists are empty, for example after a cleared
		// reload. Otherwise it is updated in place.
		if ((CListGridView.getContentItems(this.gridView).size() <= 0)
				&& (CListGridView.getImageItems(this.gridView).size() <= 0))
			this.gridView.showHeader(CListGridView.getPageData(this.gridView).header);
		else
			CListGridView.updateHeader(this.gridView, CListGridView.getPageData(this.gridView).header);
		// Content items take precedence, and images are used only when the page has none. If both
		// are empty, the adapter is left alone.
		if (CListGridView.getPageData(this.gridView).items.size() > 0) {
			for (ContentItem item : (ArrayList<ContentItem>) CListGridView.getPageData(this.gridView).items) {
				CListGridView.getContentItems(this.gridView).add(item);
			}
			// On pages after 1, the existing adapter is reused. If it is not a GridImageAdapter,
			// the cast throws, the exception is ignored, and the list grows without a notify.
			if (CListGridView.getPage(this.gridView) > 1) {
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					adapter.items = CListGridView.getContentItems(this.gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The new adapter reads the grid's content list itself in its constructor.
				CListGridView.getGridView(this.gridView).setAdapter(
						new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		} else if (CListGridView.getPageData(this.gridView).images.size() > 0) {
			for (ImageItem image : (ArrayList<ImageItem>) CListGridView.getPageData(this.gridView).images) {
				CListGridView.getImageItems(this.gridView).add(image);
			}
			if (CListGridView.getPage(this.gridView) > 1) {
				try {
					GridCategoryAdapter categoryAdapter = (GridCategoryAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					categoryAdapter.items = CListGridView.getImageItems(this.gridView);
					categoryAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// On page 1, a new GridCategoryAdapter is built; it reads the grid's image list in
				// its constructor.
				CListGridView.getGridView(this.gridView).setAdapter(
						new GridCategoryAdapter(this.gridView, CListGridView
								.getActivity(this.gridView)));
			}
		}
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).updatePage(CListGridView.getPageData(this.gridView));
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}
