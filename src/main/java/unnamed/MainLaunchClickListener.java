package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;
import cn.ralrotra.client3198490.view.CListView;

/**
 * Opens main when clicked.
 */
public final class MainLaunchClickListener implements View.OnClickListener {
	private CListView listView;

	public MainLaunchClickListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// setFlags replaces any flags on the intent; addFlags then adds the second flag to it.
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
