/*
 * Reloadable callback: each load call hands the grid view's current item list to its grid adapter.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

public final class GridLoadCallback implements Reloadable {
    
    private CListGridImgTxtView view;
    
    public GridLoadCallback(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void load() {
            CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
    }
}
