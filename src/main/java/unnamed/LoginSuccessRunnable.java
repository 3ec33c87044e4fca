/*
 * Shows the server's message for a successful login, then finishes the login activity; it is built
 * only with a result whose status reported success.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
    private LoginRequestRunnable parent;
    private LoginResult result;

    LoginSuccessRunnable(LoginRequestRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.view), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(parent.parent.view).finish();
    }
}
