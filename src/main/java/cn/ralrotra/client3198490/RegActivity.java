/*
 * Registration screen: it sets the header title and at once starts a RegisterTask, which does the
 * rest of the work.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;

import unnamed.RegisterTask;

/**
 * Registration: the device registers with the server (/passport/UserRegAuto); RegisterTask shows
 * the account made for it and keeps it as the login.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.registra_str), null);
		new RegisterTask(this).execute();
	}

}
