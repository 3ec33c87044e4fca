/*
 * Starts loading the grid's next page when the user scrolls to the bottom, appending to the items
 * already shown.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    
    private CListGridImgTxtView view;
    
    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { 
       
        // Loads the next page once the end of the grid is reached
        if (visibleItemCount < totalItemCount &&
                firstVisibleItem + visibleItemCount == totalItemCount &&
                firstVisibleItem != CListGridImgTxtView.getLastPosition(this.view) && 
                CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view) && 
                !CListGridImgTxtView.isLoading(this.view)) {
                
        	// This runs only when all of these hold. The grid overflows the screen and its last
        	// row is visible, e.g. first 10 + visible 6 == total 16. Pages remain and no load is
        	// running. This first position differs from the stored one, so repeated scroll events
        	// fire a page only once.
        	CListGridImgTxtView.setLastPosition(this.view, firstVisibleItem);
            // Clearing is switched off so the next page is added to the current items instead of
            // replacing them.
            CListGridImgTxtView.setClearOnLoad(this.view, false);
            CListGridImgTxtView.nextPage(this.view);
            // The progress dialog is shown before the load task starts on its own thread.
            CListGridImgTxtView.getProgressDialog(this.view).show();
            (new Thread(CListGridImgTxtView.getLoadTask(this.view))).start();
        }
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
