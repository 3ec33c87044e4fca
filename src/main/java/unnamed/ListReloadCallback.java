/*
 * Calls CListFullView.refresh on its view whenever onTrigger fires.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListFullView;

public final class ListReloadCallback implements RefreshListener {
    
    private CListFullView view;
    
    public ListReloadCallback(CListFullView view) {
        this.view = view;
    }
    
    @Override
    public final void onTrigger() {
    	CListFullView.refresh(this.view);
    }
}
