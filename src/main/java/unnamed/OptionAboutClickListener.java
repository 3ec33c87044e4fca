/*
 * Builds the message from string resources: app_name on the first line, and the str_68 label with
 * app_version on the second, joined by a full-width colon.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * The options' about entry: the app's name and version.
 */
final class OptionAboutClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionAboutClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The positive button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this.holder.activity).setIcon(R.drawable.icon).setTitle(R.string.option_about)
				.setMessage(this.holder.activity.getString(R.string.app_name) + "\n"
						+ this.holder.activity.getString(R.string.str_68) + "：" + this.holder.activity.getString(R.string.app_version))
				.setPositiveButton(R.string.cn_ok, null).show();
	}
}
