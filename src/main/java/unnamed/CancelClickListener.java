/*
 * Cancel button of the AlarmAlert dialog for pushed content.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.AlarmAlert;

/**
 * The pushed content's Cancel: the alert closes.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;

	public CancelClickListener(AlarmAlert activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The whole AlarmAlert activity finishes, not just the dialog.
		this.activity.finish();
	}
}
