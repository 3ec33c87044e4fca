/*
 * Opens OptionListActivity from the adapter's options row. It passes isExtends as true and
 * HideAccount taken from the activity's loaded config.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.main;

/**
 * “更多”的功能
 * 
 */
final class OptionsClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	OptionsClickListener(ItemAdapter itemAdapter) {
		this.adapter = itemAdapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// The config is read at click time, so it must already be loaded when the row is clicked.
		intent.putExtra("HideAccount", main.getConfig(this.adapter.activity)
				.hideAccount);

		this.adapter.activity.startActivity(intent);
	}
}
