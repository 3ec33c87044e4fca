/*
 * Replaces whatever BaseActivity showed in contentLayout with a ManageAccountView. accountListView
 * is public and is never set in this class.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity {

	public ListView accountListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}

}
