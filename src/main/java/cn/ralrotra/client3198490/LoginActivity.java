/*
 * Keeps BaseActivity's head bar and menu but swaps the content for a LoginView. Its Handler,
 * created on the main thread, is exposed through a static getter.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity {

	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginView(this, this));
	}

}
