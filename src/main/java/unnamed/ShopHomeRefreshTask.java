/*
 * Calls WeShopShopHomeView.refresh on the given view when run, so a refresh can be posted or
 * queued like any task.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefreshTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(view);
    }
}
