/*
 * Reacts to a change of the polling-interval list preference. It shows the matching label as the
 * summary and saves the raw value under the "interval" key in the app's private preferences. When
 * the PushType string resource is "http", it also stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3198490.CheckNewService;
import cn.ralrotra.client3198490.LocalSettingsActivity;
import cn.ralrotra.client3198490.R;

public final class IntervalPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity settingsActivity;
  private ListPreference intervalPreference;

  public IntervalPreferenceListener(LocalSettingsActivity settingsActivity, ListPreference intervalPreference)
  {
    this.settingsActivity = settingsActivity;
    this.intervalPreference = intervalPreference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    int i;
    // Only the first three values are searched; if none matches, i ends at 3, and the label lookup
    // uses index 3.
    for (i = 0; i < 3; i++)
      if (this.settingsActivity.intervalValues[i].equals(newValue))
        break;
    this.intervalPreference.setSummary(this.settingsActivity.intervalLabels[i]);
    SharedPreferences.Editor editor =this.settingsActivity.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    // commit writes synchronously, so the new value is stored before the service is restarted
    // below.
    editor.commit();
    // Restart the polling service so the new interval takes effect
    if (settingsActivity.getString(R.string.PushType).equals("http"))
    {
      Intent intent = new Intent(this.settingsActivity, CheckNewService.class);
      settingsActivity.stopService(intent);
      settingsActivity.startService(intent);
    }
    return true;
  }
}
