/*
 * Persists one preference value per call through SharedPreferences, opening a fresh editor each
 * time and committing synchronously, so the value is stored before the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single settings of the web screens into the app's preferences, each saved at once.
 */
public final class WebHelper {
	private SharedPreferences preferences;

	public WebHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public final void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
