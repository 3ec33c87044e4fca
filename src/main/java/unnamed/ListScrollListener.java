/*
 * Starts loading the next list page once the user scrolls to the bottom, appending to the items
 * already shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListFullView;

public final class ListScrollListener implements ScrollCallback {
    
    private CListFullView view;
    
    public ListScrollListener(CListFullView view) {
        this.view = view;
    }
    
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
         
        // Loads the next page once the end of the list is reached
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && 
                firstVisibleItem != CListFullView.getLastPosition(this.view)) {
                  
            // The position is stored before the page check, so it is recorded even when no load
            // follows, and the same bottom position triggers nothing again.
            CListFullView.setLastPosition(this.view, firstVisibleItem);
            
            if (CListFullView.getPageIndex(this.view) < CListFullView.getPageCount(this.view) && !CListFullView.isLoading(this.view)) {
                    
            	// Clearing is switched off so ListDataUpdater appends the new page; the loading
            	// view shown here is hidden again there.
            	CListFullView.setClearPending(this.view, false);
            	CListFullView.nextPage(this.view);
            	CListFullView.getLoadingView(this.view).setVisibility(View.VISIBLE);
            	(new Thread(CListFullView.getLoadTask(this.view))).start();
            }
        }
    }
}
