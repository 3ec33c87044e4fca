package unnamed;

import cn.ralrotra.client3198490.MyApplication;

/**
 * Runnable that only clears the application's ready flag when run.
 */
public final class BackKeyResetRunnable implements Runnable {

    private MyApplication application;

    public BackKeyResetRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setReady(this.application, false);
    }

}
