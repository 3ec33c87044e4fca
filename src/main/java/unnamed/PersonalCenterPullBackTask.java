/*
 * Runs the step loop in the background with 10 ms pauses. Each step sends the total distance, the
 * step size and a 1-based index to the UI thread, where that step's offset is worked out and
 * applied to the view. Only the last step can be shorter than the step size.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Scrolls the view by diff[0] in steps of diff[1], one step every 10 ms. The sign of diff[1] sets
 * the direction.
 */
public final class PersonalCenterPullBackTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopPersonalCenterView view;

    PersonalCenterPullBackTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    private Void runSegments(Integer... diff) {
        // Rounds up, so a distance of 25 in steps of 10 takes 3 steps. A zero step throws
        // ArithmeticException.
        int count = diff[0] / Math.abs(diff[1]);
        if (diff[0] % Math.abs(diff[1]) != 0) {
            count += 1;
        }
        // A distance of zero gives no step.
        for (int i = 0; i < count; i++) {
            publishProgress(diff[0], diff[1], i + 1);
            try {
                // An interrupt only prints the trace; the remaining steps still run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Integer... diff) {
        return runSegments(diff);
    }

    @Override
    protected final void onProgressUpdate(Integer... progress) {
        // At step 3 of 25 by -10, rest is -5, so the final offset is -5 instead of -10.
        int rest = progress[0] - Math.abs(progress[1]) * progress[2];
        int offset;
        // the last step only moves by what is left of the total distance
        if (progress[1] < 0) {
            if (rest > 0) {
                offset = progress[1];
            } else {
                offset = -(Math.abs(progress[1]) - Math.abs(rest));
            }
        } else {
            if (rest > 0) {
                offset = progress[1];
            } else {
                offset = Math.abs(progress[1]) - Math.abs(rest);
            }
        }
        WeShopPersonalCenterView.applyScrollOffset(this.view, offset);
    }

    @Override
    protected final void onPreExecute() {
        // onPreExecute runs on the thread that called execute, before the background work begins,
        // so the priority is set on that thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

}
