/*
 * Serves both as a view click listener and a dialog button listener. Both paths ignore their
 * arguments and call onTrigger on the one RefreshListener given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * A tap on a view (an empty list's reload text, a refresh button) or on a dialog's retry button:
 * it triggers the reload listener of the view it was made for.
 */
public final class TriggerClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private RefreshListener listener;

	public TriggerClickListener(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onTrigger();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.onTrigger();
	}
}
