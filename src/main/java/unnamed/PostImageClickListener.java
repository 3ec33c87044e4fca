/*
 * Turns a click on a row's image into the post's action, opened with the adapter's activity. The
 * adapter also supplies the owning view, which is flagged through setNeedsUserInfoReload.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Handles a click on a type 3 row's image. It runs the post's action and marks the owning view as
 * needing a refresh.
 */
final class PostImageClickListener implements View.OnClickListener {

    private PageItem item;
    private PersonalCenterListAdapter adapter;

    PostImageClickListener(PersonalCenterListAdapter adapter, PageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.open(this.adapter.activity, this.item.post.action, null);
        // The flag is set to true on every click, after the open call returns.
        WeShopPersonalCenterView.setNeedsUserInfoReload(this.adapter.view, true);
    }
    
}
