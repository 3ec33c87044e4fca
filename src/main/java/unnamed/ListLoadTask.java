/*
 * Fetches one page for the full list view; ListScrollListener starts it on a new thread. It marks
 * the view busy and stores the fetched result. It then lets the view process the page, or posts a
 * failure runnable to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListFullView;

public final class ListLoadTask implements Runnable {
    
    /**
     * Package-visible so ListLoadPostRunnable can reach the view through this task.
     */
    final CListFullView view;

    public ListLoadTask(CListFullView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        
        CListFullView.setBusy(this.view, true);
        
        try {
        	CListFullView.setResult(this.view, ApiClient.loadListPage(CListFullView.getContext(this.view), CListFullView.getUrl(this.view), "",
            		CListFullView.getPageIndex(this.view), 0, CListFullView.getPageSize(this.view)));
        	CListFullView.setLoadPending(this.view, false);
            
            if (!CListFullView.getLoadResult(this.view).status.success) {
                    
                LoadResult result = CListFullView.getLoadResult(this.view).status;
                String text = CListFullView.getLoadResult(this.view).status.message;
                // The failure display changes views, so it is posted to the view's handler rather
                // than run on this worker thread.
                CListFullView.getHandler(this.view).post(new ListLoadPostRunnable(this, result, text));
            }
            
            else {
            	CListFullView.onPageLoaded(this.view);
            }
        }
        
        catch (Exception e) {
            CListFullView.setBusy(this.view, false);
            CListFullView.getHandler(this.view).post(new ListLoadErrorRunnable(this, e));
        }
    }
}
