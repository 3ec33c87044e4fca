/*
 * Records a tapped tab as the view's selected tab before asking the view to reload, so the reload
 * runs after the selection is stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class TabClickListener implements View.OnClickListener {

    private TabAdapter adapter;
    private ActionItem tab;

    TabClickListener(TabAdapter adapter, ActionItem tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedTab(this.adapter.view, tab);
        CListGridImgTxtView.reloadTab(this.adapter.view);
    }
}
