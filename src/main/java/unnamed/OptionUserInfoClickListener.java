/*
 * Opens UserInfoActivity from the options list, using the adapter's activity both to build the
 * Intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.UserInfoActivity;

/**
 * The options' user info entry: opens the user info.
 */
final class OptionUserInfoClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionUserInfoClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.holder.activity, UserInfoActivity.class);
		// Every launch from this entry sets the isExtends extra to true.
		intent.putExtra("isExtends", true);
		this.holder.activity.startActivity(intent);
	}
}
