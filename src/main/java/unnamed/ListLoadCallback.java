/*
 * Reloadable callback whose load call only runs CListFullView.updateFooter on its view.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListFullView;

public final class ListLoadCallback implements Reloadable {
    
    private CListFullView view;
    
    public ListLoadCallback(CListFullView view) {
        this.view = view;
    }
    
    @Override
    public final void load() {
    	CListFullView.updateFooter(this.view);
    }
}
