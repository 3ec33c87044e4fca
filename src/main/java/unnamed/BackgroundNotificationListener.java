/*
 * Reacts to the background notification checkbox: it starts or stops the service matching the
 * configured push type, updates the checkbox summary and stores the choice under "bgnotification".
 * The PushType string resource picks the service: "http" selects CheckNewService and "socket"
 * selects TuisongService. Any other value starts or stops nothing, but the flag and summary are
 * still updated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3198490.CheckNewService;
import cn.ralrotra.client3198490.LocalSettingsActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        super();

        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {
        // The editor writes to the same named preferences file that the start time, end time and
        // vibrate listeners use.
        SharedPreferences.Editor editor = this.activity
                .getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE)
                .edit();
        // newValue is the checkbox's new state; a null value would throw when unboxed here.
        if ((Boolean) newValue) {
            // The two checks are separate ifs, but one string can equal at most one of them, so at
            // most one service is started.
            if (this.activity.getString(R.string.PushType)
                    .equals("http")) {
                this.activity.startService(new Intent(this.activity,
                        CheckNewService.class));
            }
            if (this.activity.getString(R.string.PushType).equals(
                    "socket")) {
                this.activity.startService(new Intent(this.activity,
                        TuisongService.class));
            }

            this.preference.setSummary(this.activity
                    .getString(R.string.local_settings_enabled));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (this.activity.getString(R.string.PushType)
                    .equals("http")) {
                this.activity.stopService(new Intent(this.activity,
                        CheckNewService.class));
            }
            if (this.activity.getString(R.string.PushType).equals(
                    "socket")) {
                this.activity.stopService(new Intent(this.activity,
                        TuisongService.class));
            }

            this.preference.setSummary(this.activity
                    .getString(R.string.local_settings_disabled));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox keep the new value, so its state matches the stored
        // flag.
        return true;
    }
}
