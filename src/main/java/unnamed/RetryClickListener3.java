package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that shows why the address list failed to load: loads it again.
 */
final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private AddressListLoadTask task;

	RetryClickListener3(AddressListLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.run();
	}
}
