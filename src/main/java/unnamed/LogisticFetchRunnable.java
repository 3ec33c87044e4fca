/*
 * Fetches logistics info for the clicked item's actionParam, dismisses the view's progress dialog
 * and posts the info to the view's handler for display.
 */
package unnamed;


import cn.ralrotra.client3198490.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
    final LogisticItemClickListener parent;

    LogisticFetchRunnable(LogisticItemClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            LogisticInfo info = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
            WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
            WeShopLogisticView.getHandler(this.parent.view).post(new LogisticUpdateRunnable(this, info));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
