/*
 * A dialog button handler that keeps the AddressListLoadTask that failed; onClick calls its run
 * again.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that shows why the address list failed to load: loads it again.
 */
final class AddressListRetryListener implements DialogInterface.OnClickListener {
	private AddressListLoadTask task;

	AddressListRetryListener(AddressListLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The same task object is run again; no new one is created.
		task.run();
	}
}
