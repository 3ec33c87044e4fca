package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopLoginView;

/**
 * Runs on the main thread to toast the server's failure message. The login screen stays open.
 */
final class LoginFailureRunnable implements Runnable {
    private LoginRequestRunnable parent;
    private LoginResult result;

    LoginFailureRunnable(LoginRequestRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
