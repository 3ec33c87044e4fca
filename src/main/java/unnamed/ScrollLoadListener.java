/*
 * Loads the next page when the grid is scrolled to its end. A load starts only when all of these
 * hold: the list overflows the screen, the last item is visible, and the first visible index
 * differs from the one recorded last time. Another page must also exist, and no load may be
 * running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3198490.view.CListGridView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {

    private CListGridView view;

    public ScrollLoadListener(final CListGridView view) {
        this.view = view;
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
        // With 20 items and 6 visible, this fires at first index 14, since 14 + 6 = 20; repeated
        // onScroll calls at 14 then stop at the recorded-index check.
        if ((visibleItemCount < totalItemCount) &&
                (firstVisibleItem + visibleItemCount == totalItemCount) &&
                (firstVisibleItem != CListGridView.getLastVisibleIndex(this.view))) {
            CListGridView.setLastVisibleIndex(this.view, firstVisibleItem);
            // The index is recorded even when no load starts. Appending happens because
            // shouldClear is false.
            if ((CListGridView.getPage(this.view) < CListGridView.getPageCount(this.view)) &&
                    (!CListGridView.isLoading(this.view))) {
                CListGridView.setShouldClear(this.view, false);
                CListGridView.nextPage(this.view);
                CListGridView.getProgressDialog(this.view).show();
                new Thread(CListGridView.getLoadTask(this.view)).start();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
