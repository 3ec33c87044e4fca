package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyApplication;

/**
 * The options' exit entry: every screen of the app closes.
 */
final class OptionSixthClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionSixthClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		MyApplication.instance.exitAll();
	}
}
