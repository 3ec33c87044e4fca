/*
 * Starts main's load runnable on a new thread, but only when no config exists yet and no load is
 * already running.
 */
package unnamed;

import cn.ralrotra.client3198490.main;

/**
 * Starts main's load when no location fix has started it in time.
 */
public final class LoadTimeoutRunnable implements Runnable {
	private main activity;

	public LoadTimeoutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (main.getConfig(this.activity) == null && !main.isLoading(this.activity)) {
			ApiClient.log("loadContent 1");
			// Set before the thread starts, so a later run sees it and starts no second load.
			main.setLoading(this.activity, true);
			new Thread(main.getLoadRunnable(this.activity)).start();
		}
	}
}
