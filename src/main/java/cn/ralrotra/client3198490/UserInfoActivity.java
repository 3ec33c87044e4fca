/*
 * Replaces the base screen's content with a UserInfoPanel, which gets this activity twice.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;

import unnamed.UserInfoPanel;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoPanel(this, this));
	}

}
