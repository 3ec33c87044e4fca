/*
 * Setup is posted to the UI handler first, so it is queued ahead of any fade-out. When there is an
 * advert, this thread starts IconLoadTask and then blocks on the activity's latch for up to 30
 * seconds, so run must not be called on the UI thread. The fade-out is posted only after that
 * wait, with its delay depending on whether the icon ended up shown.
 */
package unnamed;

import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3198490.HtmlModeActivity;
import cn.ralrotra.client3198490.R;

/**
 * Runs on its own thread when the web mode opens: sets the page up on the UI thread and, when
 * the mode has an advert, shows its icon over the page until its time is up.
 */
public final class HtmlLoader implements Runnable {
	public final HtmlModeActivity activity;

	public HtmlLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.post(new HtmlModeSetupTask(this));
		if (activity.advInfo != null) {
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.webMode_advIcon),
					activity.advInfo.items)
					// IconLoadTask reads its parameters as a String[].
					.execute((Object[]) new String[] { ApiClient.buildImageUrl(activity, activity.advInfo.iconUrl, 0) });
			// An interrupt ends the wait early and is swallowed; the fade-out below is still
			// posted.
			try {
				// IconLoadTask counts the latch down whether the icon loaded or not.
				HtmlModeActivity.getLatch().await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			// A shown icon stays for five seconds, as on the home; without one the container goes at once.
			activity.handler.postDelayed(HtmlModeActivity.getFadeOutRunnable(activity),
					HtmlModeActivity.isIconShown(activity) ? 5000 : 0);
		} else {
			activity.handler.post(HtmlModeActivity.getFadeOutRunnable(activity));
		}
	}
}
