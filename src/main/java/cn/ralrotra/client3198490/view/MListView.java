/*
 * Shows a module's items in a PullListView whose empty view is a reload prompt. refresh and
 * onLastItem set the page and call load, which marks loading and runs MListLoadTask inside
 * MListLoadRunnable on a new thread. The result, adapter, items and page total are written back
 * through the static setters, and updateAdapter posts ListUpdateTask to the UI thread. The loading
 * flag is the only guard against overlapping loads, so whatever ends a load must clear it through
 * setLoading, or refresh and paging stay blocked.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.MListAdapter;
import unnamed.MListLoadTask;
import unnamed.ListUpdateTask;
import unnamed.MListLoadRunnable;
import unnamed.MListRefreshListener;
import unnamed.MListReloadClickListener;
import unnamed.SearchItemsResult;

/**
 * A module's list of items, 20 a page, each row with its icon, title and time. Drawing the last
 * row pages in more; pulling the list down loads it again; an empty list offers a reload; tapping
 * a row opens its item.
 */
public class MListView extends RelativeLayout implements AdapterCallback {
	private BaseActivity activity;
	private ActionItem action;
	private SearchItemsResult result;
	private PullListView listView;
	private MListAdapter adapter;
	private ArrayList items = new ArrayList();
	/**
	 * The page to fetch next, starting at 1.
	 */
	private int page = 1;
	/**
	 * Starts at 1, so onLastItem does nothing until a load stores a larger total.
	 */
	private int totalPage = 1;
	private boolean loading;
	/**
	 * Created on the UI thread with the view, so ListUpdateTask posted from the worker runs there.
	 */
	private Handler handler = new Handler();

	public MListView(Context context) {
		super(context);
	}

	/**
	 * Builds the list for the action and fetches its first page.
	 */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		listView = new PullListView(activity);
		listView.setOnRefreshListener(new MListRefreshListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView emptyView = new TextView(activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(R.string.list_reload);
		emptyView.setOnClickListener(new MListReloadClickListener(this));
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The list shows emptyView whenever its adapter has no rows and hides it otherwise, so a
		// tap on the prompt can reload.
		listView.setEmptyView(emptyView);
		refresh(this);
	}

	/**
	 * Loads the list again from page 1, unless a load is running.
	 */
	public static void refresh(MListView view) {
		if (view.loading) {
			return;
		}
		// For example, after paging to page 3, a pull or a tap on the reload prompt sets page back
		// to 1 before the load starts.
		view.page = 1;
		load(view);
	}

	/**
	 * Drawing the last row pages in the next page, when there is one.
	 */
	@Override
	public void onLastItem() {
		// Three checks: the list view's own last-page flag, no load running, and a page below the
		// total. For example, page 2 of 3 moves to 3 and loads it, while page 3 of 3 does nothing.
		if (!listView.isLastPage && !loading && page < totalPage) {
			page++;
			load(this);
		}
	}

	private static void load(MListView view) {
		// Set on the calling thread before the worker starts, so a refresh or onLastItem in
		// between is refused.
		view.loading = true;
		new Thread(new MListLoadRunnable(view, new MListLoadTask(view))).start();
	}

	/**
	 * Called on the worker thread once a page with items has arrived.
	 */
	public static void updateAdapter(MListView view) {
		// Posting moves the adapter update from the worker thread onto the UI thread.
		view.handler.post(new ListUpdateTask(view));
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static MListAdapter getAdapter(MListView view) {
		return view.adapter;
	}

	public static MListAdapter setAdapter(MListView view, MListAdapter adapter) {
		return view.adapter = adapter;
	}

	/**
	 * Returns the view itself, which serves as the AdapterCallback whose onLastItem pages in more
	 * rows.
	 */
	public static AdapterCallback getCallback(MListView view) {
		return view;
	}

	public static Handler getHandler(MListView view) {
		return view.handler;
	}

	public static ArrayList getItems(MListView view) {
		return view.items;
	}

	public static ArrayList setItems(MListView view, ArrayList items) {
		return view.items = items;
	}

	public static int getTotalPage(MListView view) {
		return view.totalPage;
	}

	public static int setTotalPage(MListView view, int value) {
		return view.totalPage = value;
	}

	public static PullListView getListView(MListView view) {
		return view.listView;
	}

	public static int getPage(MListView view) {
		return view.page;
	}

	public static int setPage(MListView view, int value) {
		return view.page = value;
	}

	public static boolean setLoading(MListView view, boolean value) {
		return view.loading = value;
	}

	public static ActionItem getAction(MListView view) {
		return view.action;
	}

	public static SearchItemsResult getResult(MListView view) {
		return view.result;
	}

	public static SearchItemsResult setResult(MListView view, SearchItemsResult result) {
		return view.result = result;
	}
}
