package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of the dialog that shows a failed city query's message; the dialog just closes.
 */
final class CityQueryErrorListener implements DialogInterface.OnClickListener {
	CityQueryErrorListener(CityQueryTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
