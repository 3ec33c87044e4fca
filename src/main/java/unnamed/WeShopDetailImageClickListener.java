/*
 * Opens the home page of the user who posted a picture when its thumbnail is tapped, finding the
 * activity through the grid adapter's page view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class WeShopDetailImageClickListener implements View.OnClickListener {
    private WeShopDetailImageGridAdapter adapter;
    private PicInfo item;

    WeShopDetailImageClickListener(WeShopDetailImageGridAdapter adapter, PicInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // A new action is built on each tap, and only its type and parameter are set.
        ActionItem jump = new ActionItem();
        jump.type = ActionLauncher.USER_HOME;
        // Action type USER_HOME, with the picture's uid passed as hpUid.
        jump.actionParam = "&hpUid=" + item.uid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), jump, null);
    }
}
