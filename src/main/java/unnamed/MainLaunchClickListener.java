/*
 * Returns to the main activity from a list view. CLEAR_TOP finishes the activities above an
 * existing main instance, and SINGLE_TOP lets that instance receive the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;
import cn.ralrotra.client3198490.view.CListView;

public final class MainLaunchClickListener implements View.OnClickListener {
	private CListView listView;

	public MainLaunchClickListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// setFlags replaces all flags, so it must come before addFlags; the reverse order would
		// drop SINGLE_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
