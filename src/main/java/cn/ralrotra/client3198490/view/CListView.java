/*
 * Shows a paged list of content items in a PullListView, with a loading footer and an empty view
 * that links home. setData either shows a first page it is given (favourites) or starts loadTask
 * on a new thread. load runs on that thread, fetches the current page and posts CListPageRunnable
 * or CListLoadErrorRunnable back through the handler. showPage then merges the rows and updates
 * the page counters, and loadMore checks page and loading before it increments the page and starts
 * the task again. The loading, page and clearOnLoad fields are shared between these steps and the
 * listener classes through the static accessors.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListLoadErrorRunnable;
import unnamed.CListPageRunnable;
import unnamed.ContentListResult;
import unnamed.ListActivityResultHandler;
import unnamed.ContentItemListAdapter;
import unnamed.ListPageUpdateCallback;
import unnamed.ListReloadTask;
import unnamed.ListPullMoreCallback;
import unnamed.MainLaunchClickListener;
import unnamed.ListScrollLoadListener;

/**
 * A channel's item list, or the user's favourites (FavListTask), 20 items a page. Scrolling to
 * the end pages in the next page; tapping a row opens its item. A list of action type 261 is loaded
 * again from page 1 when a screen it started for result returns.
 */
public class CListView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ContentListResult result;
	private PullListView listView;
	private View footerView;
	private View emptyView;
	private ContentItemListAdapter listAdapter;
	private ArrayList items = new ArrayList();
	/**
	 * Page numbers start at 1; showPage overwrites this with the server's current page whenever
	 * that is above 0.
	 */
	private int page = 1;
	/**
	 * Starts at 1, so loadMore does nothing until a page reports a larger count.
	 */
	private int pageCount = 1;
	/**
	 * Starts at -1 and is only read and written by other classes through the accessors.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Set before a fetch starts and cleared in showPage; loadMore refuses to start while it is
	 * true.
	 */
	private boolean loading;
	/**
	 * When true, showPage empties items before it adds the new page; loadMore sets it false so
	 * that later pages append.
	 */
	private boolean clearOnLoad;
	/** Opened with the favourites task's first page: pages through the favourites. */
	private boolean favorites;
	/**
	 * Bound to the thread that built the view, so load can post results back to it from its worker
	 * thread.
	 */
	private Handler handler = new Handler();
	private ListReloadTask loadTask;

	public CListView(Context context) {
		super(context);
	}

	/**
	 * Shows the list for the action. With a first page already fetched (the favourites task) it is
	 * shown at once; otherwise page 1 is fetched here.
	 */
	public void setData(BaseActivity activity, ActionItem action, ContentListResult result) {
		this.activity = activity;
		this.action = action;
		// One task object, reused by the first load and by every loadMore.
		this.loadTask = new ListReloadTask(this);
		listView = new PullListView(activity);
		TextView footer = new TextView(activity);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 20, 0, 20);
		footer.setText(R.string.list_loading);
		footerView = footer;
		// Added as a footer that cannot be selected, then hidden until loadMore asks for a next
		// page.
		listView.addFooterView(footerView, null, false);
		footerView.setVisibility(View.GONE);
		// The adapter gets the same items list that showPage fills.
		listAdapter = new ContentItemListAdapter(this, activity, R.layout.gallery_view_row, items);
		listView.setAdapter(listAdapter);
		// The adapter also serves as the row click listener.
		listView.setOnItemClickListener(listAdapter);
		listView.setScrollCallback(new ListScrollLoadListener(this));
		listView.setOnRefreshListener(new ListPullMoreCallback(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout empty = new LinearLayout(activity);
		empty.setOrientation(LinearLayout.VERTICAL);
		empty.setGravity(Gravity.CENTER);
		TextView emptyText = new TextView(activity);
		emptyText.setText(R.string.list_empty);
		empty.addView(emptyText);
		TextView home = new TextView(activity);
		home.setText(R.string.list_home);
		home.setPadding(0, 30, 0, 0);
		home.setOnClickListener(new MainLaunchClickListener(this));
		empty.addView(home);
		emptyView = empty;
		emptyView.setVisibility(View.GONE);
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		BaseActivity.setActivityResultListener(activity, new ListActivityResultHandler(this, action));
		// A given result makes clearOnLoad replace the rows with it, and favorites sends every
		// later page through loadFavList.
		if (result != null) {
			this.result = result;
			favorites = true;
			clearOnLoad = true;
			showPage(this);
		} else {
			// Also set here, before the thread starts, so a loadMore that arrives before load runs
			// is refused.
			loading = true;
			new Thread(loadTask).start();
		}
	}

	/**
	 * Runs on a worker thread: fetches the current page and hands it to the UI thread.
	 */
	public static void load(CListView view) {
		view.loading = true;
		try {
			// The favourites list pages through the favourites; any other list through its channel.
			if (view.favorites) {
				view.result = ApiClient.loadFavList(view.activity, view.action, view.page);
			} else {
				// Only the page number changes between calls.
				view.result = ApiClient.loadList(view.activity, view.action, "", view.page, 0, "");
			}
			// Posted through the handler because showPage changes views, which must happen on the
			// UI thread.
			view.handler.post(new CListPageRunnable(view));
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, network failures included, posts the error runnable instead of a
			// page; load itself does not clear loading on this path.
			view.handler.post(new CListLoadErrorRunnable(view));
		}
	}

	/**
	 * Applies the fetched page: a clearing load replaces the rows, any other appends them.
	 */
	public static void showPage(CListView view) {
		view.loading = false;
		// The footer is hidden for every outcome, a failed status included.
		view.footerView.setVisibility(View.GONE);
		// A failed status shows the error and returns, so the current rows and page counters stay
		// as they were.
		if (!view.result.status.success) {
			ActionLauncher.showError(view.activity, view.result.status.message, view.result.status);
			return;
		}
		if (view.clearOnLoad) {
			view.items.clear();
		}
		view.items.addAll(view.result.items);
		view.listAdapter.items = view.items;
		view.listAdapter.notifyDataSetChanged();
		// Only a positive current page updates the counters. For example, currentPage 2 with
		// pageCount 5 sets page to 2, so loadMore can go on to page 3, while 0 keeps the counters
		// the request used.
		if (view.result.pageInfo.currentPage > 0) {
			view.page = view.result.pageInfo.currentPage;
			view.pageCount = view.result.pageInfo.pageCount;
		}
		// Checked after the merge, so the empty view shows only when no rows are held at all; an
		// empty appended page leaves it hidden.
		view.emptyView.setVisibility(view.items.size() == 0 ? View.VISIBLE : View.GONE);
		new ListPageUpdateCallback(view).onCallback();
	}

	/**
	 * Pages in the next page, when there is one and no load is running.
	 */
	public static void loadMore(CListView view, BaseActivity activity) {
		// For example, page 3 of 3 stops here, while page 2 of 3 with no load running increments
		// page to 3 before the thread starts, so load fetches page 3.
		if (view.page < view.pageCount && !view.loading) {
			view.clearOnLoad = false;
			prepareNextPage(view);
			view.footerView.setVisibility(View.VISIBLE);
			new Thread(view.loadTask).start();
		}
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ContentListResult getResult(CListView view) {
		return view.result;
	}

	public static ContentItemListAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static int setLastFirstVisible(CListView view, int value) {
		return view.lastFirstVisible = value;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int setPage(CListView view, int value) {
		return view.page = value;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static boolean setLoading(CListView view, boolean value) {
		return view.loading = value;
	}

	public static boolean setClearOnLoad(CListView view, boolean value) {
		return view.clearOnLoad = value;
	}

	/**
	 * Increments before it returns, so the returned value is the new page number.
	 */
	public static int prepareNextPage(CListView view) {
		return ++view.page;
	}
}
