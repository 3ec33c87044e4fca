/*
 * Orders registration before configuration: it registers first when needed, then loads the config
 * and posts either the loaded or the error runnable to main's handler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3198490.main;

/**
 * main's load, on its own thread: registers the device first when no login is stored (and waits
 * for it), then asks the server for the configuration. The home or the error dialog follow on
 * the UI thread.
 */
public final class ConfigLoadRunnable implements Runnable {
	private main activity;

	public ConfigLoadRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (!main.isRegistered) {
				new RegisterTask(this.activity).execute();
				// The wait is capped at 10 seconds and its result is ignored, so the config is
				// requested even if registration has not finished; an interrupt lands in the
				// catch.
				main.getLatch().await(10, TimeUnit.SECONDS);
			}
			ConfigInfo config = ApiClient.loadConfig(this.activity);
			main.getHandler().post(new ConfigLoadedRunnable(this.activity, config));
		} catch (Exception e) {
			ApiClient.log("loadContent failed: " + e);
			main.getHandler().post(new LoadErrorDialogRunnable(this.activity, e));
		}
	}
}
