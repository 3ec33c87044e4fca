/*
 * Posted to main's handler with the loaded ConfigInfo; showHome is skipped when the activity is
 * already finishing, since the load can end after the screen closes.
 */
package unnamed;

import cn.ralrotra.client3198490.main;

/**
 * Shows the home built from the configuration just loaded.
 */
public final class ConfigLoadedRunnable implements Runnable {
	private main activity;
	private ConfigInfo config;

	public ConfigLoadedRunnable(main activity, ConfigInfo config) {
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void run() {
		if (!this.activity.isFinishing()) {
			this.activity.showHome(this.config);
		}
	}
}
