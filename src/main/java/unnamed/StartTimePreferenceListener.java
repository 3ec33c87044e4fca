/*
 * Handles a change of the start-time list preference. It shows the chosen value followed by the
 * Global_String_OClock text as the summary, and saves the raw string under "starttime" in the
 * shared settings file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3198490.LocalSettingsActivity;
import cn.ralrotra.client3198490.R;

public final class StartTimePreferenceListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        super();

        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {
        // newValue is the selected entry's value string; for "8" the summary is "8" followed by
        // that resource text.
        this.preference.setSummary((String) newValue
                + this.activity.getString(R.string.Global_String_OClock));
        SharedPreferences.Editor editor = this.activity
                .getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE)
                .edit();
        editor.putString("starttime", (String) newValue);
        // commit writes synchronously before true is returned, which accepts the new value.
        editor.commit();
        return true;
    }
}
