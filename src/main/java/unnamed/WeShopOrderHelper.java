package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

/**
 * Forwards an order to the my-order view it was built with, which shows it; the helper keeps no
 * other state.
 */
public class WeShopOrderHelper {
    public final WeShopMyOrderView orderView;

    public WeShopOrderHelper(WeShopMyOrderView parent) {
        this.orderView = parent;
    }

    public void showOrder(OrderData order) {
        this.orderView.showOrder(order);
    }
}
