/*
 * Reports a refused complaint from the argue screen; it is meant to be posted to the UI thread,
 * because a Toast must be shown there.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.WeShopArgueActivity;

/**
 * The server refused the complaint (its message is shown) or gave no answer (null result: the
 * network error is shown), on the UI thread.
 */
final class ArgueFailureRunnable implements Runnable {
	private WeShopArgueActivity activity;
	private LoadResult result;

	ArgueFailureRunnable(WeShopArgueActivity activity, LoadResult result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void run() {
		// A null result means no answer came, so the fixed string resource is shown; otherwise the
		// server's own message is shown.
		Toast.makeText(this.activity, this.result == null ? this.activity.getString(R.string.str_f) : this.result.message, Toast.LENGTH_SHORT).show();
	}
}
