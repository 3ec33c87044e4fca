/*
 * Handles the vibrate checkbox: it sets the summary to the enabled or disabled text and saves the
 * new state under "vibrate" in the same settings file the other settings listeners use.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3198490.LocalSettingsActivity;
import cn.ralrotra.client3198490.R;

public final class VibratePreferenceListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        super();

        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {
        this.preference
                .setSummary((Boolean) newValue ? this.activity
                        .getString(R.string.local_settings_enabled)
                        : this.activity
                                .getString(R.string.local_settings_disabled));
        // The editor is created, filled and committed in one chain, so the flag is written before
        // true accepts the change; a null newValue would throw when unboxed.
        this.activity.getSharedPreferences(
                "cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("vibrate", (Boolean) newValue).commit();
        return true;
    }

}
