/*
 * Click listener whose view field is final and package-visible; the listener itself is what
 * LoginRequestRunnable receives when the login thread starts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public PhoneLoginClickListener(WeShopLoginView view) {
        this.view = view;
    }

    /**
     * Hides the keyboard through the code input's window token, then logs in on a worker thread.
     * No input check is made here.
     */
    public final void onClick(View v) {
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
        // Every click starts a new thread, so repeated taps run the login runnable again each
        // time.
        new Thread(new LoginRequestRunnable(this)).start();
    }
}
