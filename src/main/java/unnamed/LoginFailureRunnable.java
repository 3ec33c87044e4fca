package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopLoginView;

/**
 * Runs on the main thread to toast the server's failure message, or the network error when the
 * login got no answer or one it could not read (no result). The login screen stays open.
 */
final class LoginFailureRunnable implements Runnable {
    private LoginRequestRunnable parent;
    private LoginResult result;

    LoginFailureRunnable(LoginRequestRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), result == null ? WeShopLoginView.getActivity(parent.parent.view).getString(R.string.str_f) : result.status.message, Toast.LENGTH_SHORT).show();
    }
}
