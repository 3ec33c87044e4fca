/*
 * Keeps a reference to the activity passed to its constructor; that reference is its only state.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;

/**
 * The object the web mode hands to its pages as "zhuievent", bound to the activity showing them.
 */
public class JavascriptInterface {

	private Activity activity;

	public JavascriptInterface(Activity activity) {
		this.activity = activity;
	}
}
