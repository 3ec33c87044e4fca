package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Handles a click on a type 4 row's action area. It runs the dynamic's action and marks the owning
 * view as needing a refresh.
 */
final class DynamicActionClickListener implements View.OnClickListener {

    private PageItem item;
    private PersonalCenterListAdapter adapter;

    DynamicActionClickListener(PersonalCenterListAdapter adapter, PageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.open(this.adapter.activity, this.item.dynamic.action, null);
        // The flag is set on the adapter's view as soon as the action has been started, whatever
        // the action does.
        WeShopPersonalCenterView.setNeedsUserInfoReload(this.adapter.view, true);
    }

}
