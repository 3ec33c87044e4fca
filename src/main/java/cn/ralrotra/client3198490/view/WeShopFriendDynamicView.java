/*
 * Fills a RelativeLayout with one full-size ListView whose rows come from FriendDynamicAdapter
 * over the loaded result's items. bind must run once after construction, and the adapter receives
 * this view along with the activity.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * The user's friends' dynamics, as WeShopFriendDynamicLoadTask fetched them.
 */
public class WeShopFriendDynamicView extends RelativeLayout {
	private ListView listView;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, FriendDynamicResult result) {
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setAdapter(new FriendDynamicAdapter(this, activity, result.items));
	}
}
