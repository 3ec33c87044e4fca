package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of the dialog that says a city has no sub-cities; the dialog just closes.
 */
final class CityQueryEmptyListener implements DialogInterface.OnClickListener {
	CityQueryEmptyListener(CityQueryTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
