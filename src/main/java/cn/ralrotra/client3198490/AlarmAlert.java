/*
 * Shows a received push message as a dialog. onCreate copies the six message extras into a
 * PushMessage and shows its content. The view button gets a ConfirmClickListener holding that
 * message, and cancel gets a CancelClickListener. onResume and onPause start and stop an analytics
 * session chosen by the AnalyticsType string: "1" uses NdAnalytics, "2" uses ApiClient, and any
 * other value records nothing.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.PushMessage;

public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The keys mirror the ones BootReceiver writes into the notification intent. A key that is
		// absent reads as 0 for ints and longs and as null for the content string.
		Bundle bundle = this.getIntent().getExtras();
		final PushMessage pushMessage = new PushMessage();
		pushMessage.scid = bundle.getInt("SCID");
		pushMessage.softId = bundle.getInt("SoftID");
		pushMessage.newLastId = bundle.getLong("NewLastID");
		pushMessage.newContent = bundle.getString("NewContent");
		pushMessage.zhuiType = bundle.getInt("ZhuiType");
		pushMessage.zhuiId = bundle.getInt("ZhuiID");
		ApiClient.log("ZhuiDebug", "Alam:PushType:" + 0 + ":" + "PushID0");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon)
				.setTitle(R.string.PushTitle).setMessage(pushMessage.newContent)
				.setPositiveButton(R.string.Alam_View,
						new ConfirmClickListener(this, pushMessage))
				.setNegativeButton(R.string.Cancel, new CancelClickListener(this))
				.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			ApiClient.analyticsPause(this);
		}
	}
}
