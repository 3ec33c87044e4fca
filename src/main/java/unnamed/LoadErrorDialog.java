/*
 * Runs on the view's handler after a load throws, showing an alert with the exception message. Its
 * positive button retries through RetryOnClickListener, and its negative button finishes the
 * screen.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class LoadErrorDialog implements Runnable {

    /**
     * Exposed so both button listeners can reach the view.
     */
    final ContentLoader outer;
    private Exception error;

    LoadErrorDialog(ContentLoader outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CListGridImgTxtView.getHostActivity(outer.view)).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new RetryOnClickListener(this)).setNegativeButton(2131165225, new FinishOnClickListener(this)).show();
        } catch (Exception e) {
        }
    }
}
