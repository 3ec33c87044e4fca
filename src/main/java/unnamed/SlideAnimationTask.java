/*
 * Moves the activity by a total distance in fixed signed steps. doInBackground only counts the
 * steps and publishes each step number. onProgressUpdate runs each move on the UI thread, and the
 * animating flag is set before the moves and cleared after.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.BaseActivity;

public final class SlideAnimationTask extends AsyncTask {
    private BaseActivity activity;

    public SlideAnimationTask(BaseActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] data = (Integer[]) params;
        // params are total distance, signed step. The count rounds up; for total 100 and step 30
        // it is 3, plus 1 for the remainder 10, giving 4. The step must not be zero.
        int count = data[0] / Math.abs(data[1]);
        if (data[0] % Math.abs(data[1]) != 0) {
            count++;
        }

        for (int i = 0; i < count; i++) {
            // Each publish carries total, step and the 1-based step number, so onProgressUpdate
            // needs no shared state.
            Integer[] publishData = { data[0], data[1], i + 1 };
            this.publishProgress(publishData);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread once doInBackground has returned, releasing the flag that
        // onPreExecute set.
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] progress) {
        Integer[] data = (Integer[]) progress;
        // With total 100 and step 30, steps 1 to 3 leave 70, 40 and 10, so each moves 30. Step 4
        // leaves -20, so it moves 30-20=10, landing on 100. A step of -30 moves -10 last instead.
        int done = Math.abs(data[1]) * data[2];
        int remaining = data[0] - done;
        // the last step only covers what is left of the total distance
        int step;
        if (data[1] < 0) {
            step = remaining > 0 ? data[1] : -(Math.abs(data[1]) - Math.abs(remaining));
        } else {
            step = remaining > 0 ? data[1] : Math.abs(data[1]) - Math.abs(remaining);
        }
        BaseActivity.moveBy(this.activity, step);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        // setThreadPriority applies to the calling thread, which for onPreExecute is the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
