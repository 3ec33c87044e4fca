/*
 * Animates the expand section by feeding step-by-step scroll offsets to the page view. It takes a
 * total height and a signed step. The background side only paces the updates, and onProgressUpdate
 * turns each (total, step, step number) into one offset on the UI thread. A positive step adds a
 * bounce that runs back and then forward by a quarter step over a tenth of the height. The
 * animating flag is set before the run and cleared after it, and onPostExecute flips the collapsed
 * flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailHeightAnimateTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopDetailPageView pageView;

    WeShopDetailHeightAnimateTask(WeShopDetailPageView pageView) {
        super();
        this.pageView = pageView;
    }

    @Override
    protected void onPreExecute() {
        WeShopDetailPageView.setAnimating(pageView, true);
        // onPreExecute runs on the thread that called execute, so this raises that thread's
        // priority, not the worker's.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Integer[] params) {
        return animate(params);
    }

    private Void animate(Integer... params) {
        // Any other argument count publishes nothing, but onPostExecute still flips the flags.
        if (params.length == 2) {
            // The step count rounds up: total 100 and step 15 give 6, plus 1 for the remainder of
            // 10, so 7 updates.
            int steps = (params[0] / Math.abs(params[1]));
            if (params[0] % Math.abs(params[1]) != 0) {
                steps ++;
            }
            for (int i = 0; i < steps; i++) {
                this.publishProgress(params[0], params[1], i + 1);
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (params[1] > 0) {
                // The bounce covers a tenth of the total. For total 100 and step 15 that is 10,
                // the quarter step is 3 (integer division), and 10/3 rounded up gives 4 bounce
                // steps each way.
                int height = params[0] * 10 / 100;
                int bounceSteps = height / Math.abs(params[1] / 4);
                if (height % Math.abs(params[1] / 4) != 0) {
                    bounceSteps++;
                }
                for(int i=0; i<bounceSteps; i++) {
                    // It moves back by the quarter step first and then forward the same number of
                    // times, so the bounce ends where it began.
                    this.publishProgress(height, -params[1] / 4, i+1);
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for(int i=0; i<bounceSteps; i++) {
                    this.publishProgress(height, params[1] / 4, i+1);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * 进度输出
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        // The values are total, step and step number. Every update moves one step except the last,
        // which moves only the remainder. Total 100, step 15, step 7 gives moved 105, remaining -5,
        // offset 10.
        int moved = Math.abs(values[1]) * values[2];
        int remaining = values[0] - moved;
        int offset;
        if (values[1] < 0) {
            if (remaining > 0) {
                offset = values[1];
            } else {
                offset = -(Math.abs(values[1]) - Math.abs(remaining));
            }
        } else {
            if (remaining > 0) {
                offset = values[1];
            } else {
                offset = Math.abs(values[1]) - Math.abs(remaining);
            }
        }

        WeShopDetailPageView.setScrollOffset(pageView, offset);
    }

    @Override
    protected void onPostExecute(Void result) {
        // A false collapsed flag here means the section was open and has just been shrunk, so it
        // is hidden. On expand, the listener already made it visible.
        if (!WeShopDetailPageView.getCollapsed(pageView)) {
            WeShopDetailPageView.getExpandView(pageView).setVisibility(View.INVISIBLE);
        }

        // The flag flips only when the whole animation has ended, so the next tap goes the other
        // way.
        WeShopDetailPageView.setCollapsed(pageView, !WeShopDetailPageView.getCollapsed(pageView));
        WeShopDetailPageView.setAnimating(pageView, false);

        super.onPostExecute(result);
    }
}
