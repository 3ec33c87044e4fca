/*
 * Shows the option entries in a list that OptionListAdapter drives, each entry carrying a type
 * number. onCreate reads the "HideAccount" and "isFromUserInfo" extras, prepares the logout
 * progress dialog and swaps the base content for an OptionListLayout. setupListView reads
 * hideAccount, so it has to run after onCreate has read the extras. Other classes reach the
 * progress dialog through getProgressDialog.
 */
package cn.ralrotra.client3198490;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options: local settings, accounts, update check, user info, about, exit and logout, each
 * entry's type choosing its listener in OptionListAdapter. "HideAccount" leaves the accounts
 * entry out, the icons after it moving up by one.
 */
public class OptionListActivity extends BaseActivity {
	public ListView optionListView;
	public boolean hideAccount;
	/** Opened from the user info, which the logout's result tells. */
	public boolean fromUserInfo;
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * Builds the entries in a fixed display order. The type numbers do not follow that order:
	 * local settings 1, accounts 5, update 3, user info 2, about 4, exit 6, logout 7. With
	 * hideAccount there are six entries and the update check sits second; otherwise there are
	 * seven.
	 */
	public static void setupListView(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_local_settings), 1));
		if (!activity.hideAccount) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_accounts), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_user_info), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		// The adapter gets the activity twice, once as context and once as the owner its listeners
		// call back.
		activity.optionListView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// Created once here with the logging-out message. It is never shown from this class;
		// others use it through the getter.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.logging_out));
		setHeaderTitle(getString(R.string.option_title), null);
		// Clears whatever the base layout put in the content area before the option layout goes
		// in.
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListLayout(this, this));
	}
}
