/*
 * Loads the preference screen from local_settings. Each of the five preferences gets a summary
 * from its current value and a listener that receives this activity and the preference itself.
 * intervalValues and intervalLabels are parallel arrays read from resources once, in onCreate, and
 * kept in public fields.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The notification settings that BootReceiver, CheckNewService and CheckAlarmReceiver read:
 * background notification, vibrate, the hours between which notifications come and the
 * interval of the http check. Each preference shows its value as its summary, and its listener
 * saves a change and starts or stops what it concerns.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.local_settings_interval_values);
		intervalLabels = getResources().getStringArray(R.array.local_settings_interval_labels);

		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		// The stored value wins. When there is none, the default comes from the
		// IsBackgroundNotification string, where "1" means checked and anything else means
		// unchecked.
		bgnotification.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("bgnotification",
				getString(R.string.IsBackgroundNotification).equals("1")));
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.local_settings_enabled : R.string.local_settings_disabled);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// vibrate keeps the checked state it loads with; only its summary is set here.
		vibrate.setSummary(vibrate.isChecked() ? R.string.local_settings_enabled : R.string.local_settings_disabled);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference starttime = (ListPreference) findPreference("starttime");
		// The summary is the stored value followed by the o'clock string, so a value "8" shows as
		// 8 with that suffix.
		starttime.setSummary(starttime.getValue() + getString(R.string.Global_String_OClock));
		starttime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, starttime));

		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.Global_String_OClock));
		endtime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endtime));

		ListPreference interval = (ListPreference) findPreference("interval");
		// findIndexOfValue returns the value's position among the entry values, and that index is
		// used in intervalLabels, so both arrays must follow the same order. A value not in the
		// list gives −1, and this line then throws.
		interval.setSummary(intervalLabels[interval.findIndexOfValue(interval.getValue())]);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}

	@Override
	protected void onDestroy() {
		// Matches addActivity in onCreate.
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}
}
