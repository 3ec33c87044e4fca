/*
 * Applies a fetched order-count reply to the user info view. OrderCountFetchTask posts it to the
 * view's handler after a successful request, so it runs on that handler's thread. It hides the
 * loading view and then sets five count badges from the reply.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {

    /**
     * Kept only to reach the user info view through its view field.
     */
    private OrderCountFetchTask owner;
    private OrderCountResponse response;

    OrderCountUpdateTask(OrderCountFetchTask owner, OrderCountResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        // The loading view is hidden first, whatever the counts are.
        WeShopUserInfoView.getLoadingView(owner.view).setVisibility(View.GONE);
        // Each badge shows only for a positive count. Zero or a negative count sets it GONE,
        // so an earlier number is not left showing.
        if (response.waitPay > 0) {
            WeShopUserInfoView.getBadgeWaitPay(owner.view).setVisibility(View.VISIBLE);
            // The count is shown as plain decimal text, so 12 gives "12"; no cap or abbreviation
            // is applied.
            WeShopUserInfoView.getBadgeWaitPay(owner.view).setText(String.valueOf(response.waitPay));
        } else {
            WeShopUserInfoView.getBadgeWaitPay(owner.view).setVisibility(View.GONE);
        }
        if (response.waitShip > 0) {
            WeShopUserInfoView.getBadgeWaitShip(owner.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getBadgeWaitShip(owner.view).setText(String.valueOf(response.waitShip));
        } else {
            WeShopUserInfoView.getBadgeWaitShip(owner.view).setVisibility(View.GONE);
        }
        if (response.waitReceive > 0) {
            WeShopUserInfoView.getBadgeWaitReceive(owner.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getBadgeWaitReceive(owner.view).setText(String.valueOf(response.waitReceive));
        } else {
            WeShopUserInfoView.getBadgeWaitReceive(owner.view).setVisibility(View.GONE);
        }
        if (response.waitComment > 0) {
            WeShopUserInfoView.getBadgeWaitComment(owner.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getBadgeWaitComment(owner.view).setText(String.valueOf(response.waitComment));
        } else {
            WeShopUserInfoView.getBadgeWaitComment(owner.view).setVisibility(View.GONE);
        }
        // The refund badge follows the same positive-only rule as the four badges above it.
        if (response.refund > 0) {
            WeShopUserInfoView.getBadgeRefund(owner.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getBadgeRefund(owner.view).setText(String.valueOf(response.refund));
        } else {
            WeShopUserInfoView.getBadgeRefund(owner.view).setVisibility(View.GONE);
        }
    }
}
