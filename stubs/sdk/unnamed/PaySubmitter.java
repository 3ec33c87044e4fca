/*
 * Stand-in for the pay SDK's payer (the wallet's secure pay service), which no package registry
 * serves. It takes the order and answers as the service does when nothing was paid: the user
 * left the payment ("resultStatus={6001}"). Only a test's own call (answerWith) makes it answer
 * otherwise. The answer comes as message `what` to the paying activity, which is a
 * Handler.Callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PaySubmitter {

    /** The service's answer when nothing was paid. */
    public static final String UNPAID = "resultStatus={6001};memo={The payment was cancelled};result={}";

    private static String answer = UNPAID;

    /** For tests only: the answer to the payments that follow (null: unpaid again). */
    public static void answerWith(String result) {
        answer = result == null ? UNPAID : result;
    }

    /** Starts paying the order; false when the activity can't take the answer. */
    public boolean submit(String orderInfo, String params, int what, Activity activity) {
        if (!(activity instanceof Handler.Callback)) {
            return false;
        }
        new Handler(Looper.getMainLooper(), (Handler.Callback) activity).obtainMessage(what, answer).sendToTarget();
        return true;
    }
}
