package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopLoginView;

/**
 * Runs on the main thread when the phone login got no answer or one it could not read: the
 * network error is toasted. The login screen stays open.
 */
final class LoginRequestErrorRunnable implements Runnable {
    private LoginRequestRunnable parent;

    LoginRequestErrorRunnable(LoginRequestRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopLoginView.showToast(parent.parent.view, WeShopLoginView.getActivity(parent.parent.view),
                WeShopLoginView.getActivity(parent.parent.view).getString(R.string.str_f));
    }
}
