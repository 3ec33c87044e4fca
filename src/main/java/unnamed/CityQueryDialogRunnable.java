/*
 * Holds a select-city view and a message so the dialog can be built later on the UI thread; run
 * builds an AlertDialog on the view's activity with one neutral button whose listener receives
 * that same activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

/**
 * Run on the UI thread by CityQueryTask: a dialog with the query's message (its failure, or that
 * the city has no sub-cities) and an OK button that just closes it.
 */
final class CityQueryDialogRunnable implements Runnable {
	private WeShopSelectCityView view;
	private CharSequence message;

	CityQueryDialogRunnable(WeShopSelectCityView view, CharSequence message) {
		this.view = view;
		this.message = message;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(WeShopSelectCityView.getActivity(view))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(message).setNeutralButton(0x7f070029, new EmptyDialogClickListener(WeShopSelectCityView.getActivity(view))).show();
	}
}
