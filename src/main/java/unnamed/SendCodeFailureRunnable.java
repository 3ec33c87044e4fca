/*
 * Runnable that carries a failed result and its parent request runnable. It reaches the login view
 * as parent.parent.view and passes that view, its activity and the result's message to showToast.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopLoginView;

/**
 * Runs on the main thread to toast the server's message for a failed send-code request.
 */
final class SendCodeFailureRunnable implements Runnable {
    private SendCodeRequestRunnable parent;
    private LoadResult result;

    SendCodeFailureRunnable(SendCodeRequestRunnable parent, LoadResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopLoginView.showToast(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view), result.message);
    }
}
