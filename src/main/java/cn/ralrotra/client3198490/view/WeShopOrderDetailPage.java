/*
 * Shows one order in a list. OrderDetailLoadTask fetches it and hands it back through showOrder,
 * which hides the loading view, sets the activity's header to the order's title and gives the list
 * a new OrderDetailAdapter. reload is the single entry point for loading; bind uses it, and it is
 * public for OrderDetailResultListener, which bind registers on the activity. The loading view is
 * the only progress shown: reload makes it visible and only showOrder hides it.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.ActionItem;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;

/**
 * One order (action type 200021; its ActionParam names the order): its products with their
 * actions and the summary row. When a screen opened from it reports a change, the order loads
 * again and the page reports the change (60235) to the screen that opened it.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ListView listView;
	private View loadingView;

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_detail, this);
		listView = (ListView) findViewById(R.id.order_detail_list);
		loadingView = findViewById(R.id.order_detail_loading);
		BaseActivity.setActivityResultListener(activity, new OrderDetailResultListener(this));
		reload(this);
	}

	/** Loads the order (again). */
	public static void reload(WeShopOrderDetailPage page) {
		page.loadingView.setVisibility(View.VISIBLE);
		// Every reload builds a new AsyncTask, because an AsyncTask instance can be executed only
		// once.
		new OrderDetailLoadTask(page).execute();
	}

	/** Shows the loaded order. */
	public static void showOrder(WeShopOrderDetailPage page, OrderDetail order) {
		page.loadingView.setVisibility(View.GONE);
		page.activity.setHeaderTitle(order.title, null);
		page.listView.setAdapter(new OrderDetailAdapter(page, page.activity, order));
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static ActionItem getAction(WeShopOrderDetailPage page) {
		return page.action;
	}

	public static View getLoadingView(WeShopOrderDetailPage page) {
		return page.loadingView;
	}
}
