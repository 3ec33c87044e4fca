/*
 * Clears the application's first-back-press flag through MyApplication.setBackPressed when it
 * runs.
 */
package unnamed;

import cn.ralrotra.client3198490.MyApplication;

/**
 * Runnable that only clears the application's flag of a first back key press when run.
 */
public final class BackKeyResetRunnable implements Runnable {

    private MyApplication application;

    public BackKeyResetRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        // Passing false means the next back press counts as a first one again.
        MyApplication.setBackPressed(this.application, false);
    }

}
