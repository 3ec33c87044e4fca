/*
 * Builds a channel's gallery as a vertical layout in code: a hidden grid of tabs, a reload text,
 * and then the gallery. setData fetches the first page by running the load task on a new thread.
 * When a page arrives, onLoadFinished posts the update to the UI thread through the handler. The
 * loading flag stops a second fetch while one is running. The page number starts at 1, grows
 * through nextPage and is reset to 1 by reload. Helpers built with this view read and write every
 * field through the static accessors, which take the view as their first argument.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryChoiceListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectionRunnable;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.TriggerClickListener;

/**
 * A channel's gallery: a strip of tabs and a pager of large pictures, one item at a time. Moving
 * to the last loaded item pages in more; tapping an item opens it, tapping a picture of an image
 * gallery loads the list it leads to.
 */
public class CListGalleryView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ActionItem selectedAction;
	private ContentListResult result;
	private GridView textStrip;
	private GalleryTextAdapter textAdapter;
	/**
	 * The tab adapter is given this same list, so updateTabs changes it in place rather than
	 * replacing it.
	 */
	private ArrayList tabs = new ArrayList();
	private Gallery gallery;
	private TextView emptyView;
	/**
	 * Filled by helpers through getContentItems; this class itself never adds to it.
	 */
	private ArrayList contentItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	/**
	 * Counts from 1; nextPage increments before it returns, so the first call gives 2.
	 */
	private int page = 1;
	/**
	 * The position of the chosen tab in tabs, or -1 when indexOf no longer finds it there.
	 */
	private int selectedIndex;
	/**
	 * Set true before each fetch starts, and set false by showLoadResult or by helpers through
	 * setLoading; reload does nothing while it is true.
	 */
	private boolean loading;
	/**
	 * Set by reload to mark the next page as a fresh start from page 1; helpers read it with
	 * isRefresh and can clear it with setRefresh.
	 */
	private boolean refresh;
	/**
	 * Starts true and is changed only through setFirstLoad.
	 */
	private boolean firstLoad = true;
	public GalleryHandler handler;
	private LoadingDialog loadingDialog;
	private GalleryLoadTask loadTask;

	public CListGalleryView(Context context) {
		super(context);
	}

	/**
	 * Builds the gallery for the action and fetches its first page.
	 */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		// The action is copied, so replacing or changing this gallery's action leaves the caller's
		// object as it was.
		this.action = CListGridView.copy(action);
		this.handler = new GalleryHandler(this);
		this.loadTask = new GalleryLoadTask(this);
		this.loadingDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		textStrip = new GridView(activity);
		textAdapter = new GalleryTextAdapter(this, tabs);
		textStrip.setAdapter(textAdapter);
		// Stays hidden until a page names at least one tab.
		textStrip.setVisibility(View.GONE);
		addView(textStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gallery = new Gallery(activity);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		emptyView = new TextView(activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(R.string.list_reload);
		// Tapping the reload text runs the load callback.
		emptyView.setOnClickListener(new TriggerClickListener(new GalleryLoadCallback(this)));
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Registered as the gallery's empty view, so the text takes the gallery's place whenever
		// the adapter has no items.
		gallery.setEmptyView(emptyView);
		loadingDialog.show();
		// The flag is set before the thread starts, so a reload that arrives during this first
		// fetch returns early.
		loading = true;
		new Thread(loadTask).start();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Back on screen: the page shows this gallery's title again.
		if (visibility == View.VISIBLE && result != null && result.status.success) {
			new GalleryRefreshCallback(this).onCallback();
		}
	}

	/**
	 * The first page: the tabs it names are shown.
	 */
	public void initTabs(ArrayList header) {
		updateTabs(this, header);
	}

	/**
	 * Replaces the tabs with the page's, when the page names any.
	 */
	public static void updateTabs(CListGalleryView view, ArrayList header) {
		// A page without tabs leaves the current tabs in place, and a strip that was never shown
		// stays hidden.
		if (header.size() > 0) {
			view.tabs.clear();
			view.tabs.addAll(header);
			// One column per tab keeps all tabs in a single row; for example, 4 tabs give 4
			// columns.
			view.textStrip.setNumColumns(header.size());
			view.textAdapter.notifyDataSetChanged();
			view.textStrip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A failed status: offers the status's actions and, unless it forbids it, a retry.
	 */
	public void showLoadResult(BaseActivity activity, LoadResult status) {
		// The fetch is over, so a later reload may start again.
		loading = false;
		// One slot per action, plus one for retry when it is allowed; for example, 2 actions with
		// retry give 3 choices, with retry at index 2.
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.retryDisabled ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) {
			choices[i] = status.actions.get(i).title;
		}
		if (!status.retryDisabled) {
			choices[status.actions.size()] = activity.getString(R.string.btn_retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new GalleryChoiceListener(this, status, activity, choices)).show();
	}

	/**
	 * Called on the worker thread once a page has arrived: the gallery is updated on the UI
	 * thread, and after the first page moving to its last item pages in more.
	 */
	public static void onLoadFinished(CListGalleryView view) {
		// Both runnables go to the same handler, so they run in this order on the UI thread.
		view.handler.post(new GalleryUpdateTask(view));
		if (view.page == 1) {
			// The result is passed as it stands when this is posted, not as it is when the
			// runnable runs.
			view.handler.post(new GallerySelectionRunnable(view, view.result));
		}
	}

	/**
	 * The chosen tab becomes the gallery's action, and its items are loaded from page 1.
	 */
	public static void reload(CListGalleryView view) {
		if (view.loading) {
			return;
		}
		// When no tab has been chosen, the current action is fetched again unchanged.
		if (view.selectedAction != null) {
			// indexOf compares with equals; a tab that is not in the list gives -1.
			view.selectedIndex = view.tabs.indexOf(view.selectedAction);
			view.textAdapter.notifyDataSetChanged();
			view.action = CListGridView.copy(view.selectedAction);
		}
		// The page, the refresh mark and the loading flag are all set before the thread starts, so
		// the task fetches page 1 of the action now in force.
		view.page = 1;
		view.refresh = true;
		view.loadingDialog.show();
		view.loading = true;
		new Thread(view.loadTask).start();
	}

	public static int nextPage(CListGalleryView view) {
		return ++view.page;
	}

	public static ActionItem getAction(CListGalleryView view) {
		return view.action;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ArrayList getContentItems(CListGalleryView view) {
		return view.contentItems;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static String getExtraParam(CListGalleryView view) {
		return "";
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.activity.screenWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		// Three quarters of the screen width, rounded down by integer division; for example, a
		// width of 720 gives 540.
		return view.activity.screenWidth * 3 / 4;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static LoadingDialog setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		return view.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static int setPage(CListGalleryView view, int value) {
		return view.page = value;
	}

	public static int getPageCount(CListGalleryView view) {
		// Until a result has been stored, the count is taken as 1.
		return view.result == null ? 1 : view.result.pageInfo.pageCount;
	}

	public static ContentListResult getResult(CListGalleryView view) {
		return view.result;
	}

	public static ContentListResult setResult(CListGalleryView view, ContentListResult result) {
		return view.result = result;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static ActionItem setSelectedAction(CListGalleryView view, ActionItem action) {
		return view.selectedAction = action;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static boolean setLoading(CListGalleryView view, boolean value) {
		return view.loading = value;
	}

	public static boolean isRefresh(CListGalleryView view) {
		return view.refresh;
	}

	public static boolean setRefresh(CListGalleryView view, boolean value) {
		return view.refresh = value;
	}

	public static boolean setFirstLoad(CListGalleryView view, boolean value) {
		return view.firstLoad = value;
	}
}
