/*
 * Reads the stored username from the login shared preferences and builds a dialog whose message
 * depends on it. Its positive button hands over to OpenAccountListener, built with this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * The options' accounts entry: tells who is logged in and offers the account management.
 */
final class OptionAccountClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionAccountClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		// An absent username defaults to the empty string, which is treated as not logged in and
		// shows the guest text.
		String username = this.holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(this.holder.activity).setIcon(R.drawable.icon).setTitle(R.string.ManageAccount_Title)
				.setMessage(username.equals("") ? this.holder.activity.getString(R.string.guest)
						: this.holder.activity.getString(R.string.str_48) + "：" + username)
				.setPositiveButton(R.string.ManageAccount_Title, new OpenAccountListener(this))
				.setNegativeButton(R.string.cancel_str, null).show();
	}
}
