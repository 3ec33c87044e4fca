/*
 * Animates a scroll in steps. doInBackground publishes progress and sleeps between steps off the
 * UI thread. onProgressUpdate runs on the UI thread, works out each step's offset and applies it
 * to the view.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Moves the user page's content back after a pull: diff[0] pixels in steps of diff[1] (its sign
 * the direction), one step every 10 ms, the last step only what is left.
 */
public final class PullDownAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView view;

	PullDownAnimTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer... diff) {
		int step = Math.abs(diff[1]);
		// The step count is the total divided by the step size, rounded up. For example, a total
		// of 25 with step 10 gives 3 steps. diff[1] must be nonzero, and a total of 0 publishes
		// nothing.
		int count = (diff[0] + step - 1) / step;
		for (int i = 0; i < count; i++) {
			publishProgress(diff[0], diff[1], i + 1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... progress) {
		int rest = progress[0] - Math.abs(progress[1]) * progress[2];
		// In the 25-by-10 example, steps 1 and 2 leave rest 15 and 5 and move a full 10. Step 3
		// leaves rest -5 and moves 10 - 5 = 5, carrying the step's sign.
		int offset = rest > 0 ? progress[1] : Integer.signum(progress[1]) * (Math.abs(progress[1]) - Math.abs(rest));
		WeShopUserInfoView.applyScrollOffset(this.view, offset);
	}
}
