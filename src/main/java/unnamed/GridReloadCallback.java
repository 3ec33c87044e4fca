/*
 * Forwards each refresh trigger to CListGridImgTxtView.refreshGrid for the grid view it was built
 * with.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

public final class GridReloadCallback implements RefreshListener {
    
    private CListGridImgTxtView view;
    
    public GridReloadCallback(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void onTrigger() {
    	CListGridImgTxtView.refreshGrid(this.view);
    }
}
