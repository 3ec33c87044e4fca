/*
 * Holds a user's home page. bind inflates the layout, wires the tab, follow, pull-touch, scroll
 * and activity-result listeners, shows the user and seeds the first tab from the data it is given,
 * so it must run before any other method. Each of the four tabs keeps its own page number, page
 * count, item list and adapter. selectTab swaps a tab's adapter into the single list view,
 * loadMore and onPullRefresh change the shown tab's page number, and refresh then shows the
 * loading dialog and starts that tab's fetch task on a new thread. The static accessors at the end
 * give the listener and task classes, which are constructed with this view, access to that private
 * state.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.PullListView;
import cn.ralrotra.client3198490.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.PersonalCenterPullTouchListener;
import unnamed.FetchTabFourTask;
import unnamed.FetchTabOneTask;
import unnamed.FetchTabThreeTask;
import unnamed.FetchTabTwoTask;
import unnamed.FollowClickListener;
import unnamed.HomePageInfo;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.PageItem;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResultListener;
import unnamed.PersonalCenterScrollCallback;
import unnamed.PersonalCenterTabClickListener;
import unnamed.PullTracker;
import unnamed.TwoItemListAdapter;
import unnamed.TwoItemRow;

/**
 * A user's home page (the personal centre): the user with his fans and the follow button
 * (following ends the follow), and four tabs over one list, each loading its pages from the home
 * page's request (the user's goods two to a row, the photos of his albums two to a row, his
 * dynamics and his posts), 20 a page, more at the end of the list. Pulling the list down loads the
 * tab again; coming back from a row's screen loads the user again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * Request data for the fetches; bind sets its url from the launching action's parameter.
	 */
	private PageItem.Link requestInfo = new PageItem.Link();
	private PageItem.User userInfo;
	private LoadingDialog progressDialog;
	/**
	 * dispatchTouchEvent feeds this every touch, together with whether the list sits at its top.
	 */
	private PullTracker pullTracker = new PullTracker();
	private PullListView listView;
	private LinearLayout headerView;
	private View refreshIndicator;
	private View emptyView;
	private TextView followText;
	private TextView fansText;
	private ImageView followIcon;
	private Animation followAnimation;
	/**
	 * Set by onPullRefresh when a pull-down reload starts; otherwise read and written only through
	 * the static accessors.
	 */
	private boolean refreshing;
	private boolean needsUserInfoReload;
	/** The tab shown, 1 to 4. */
	private int currentTab = 1;

	/**
	 * Tab one's page state: the page last asked for, counted from 1, and the page count. The two
	 * being equal marks the last page, for example page 3 of 3, and then loadMore stops. The other
	 * three tabs keep the same set of fields.
	 */
	private int tabOnePage = 1;
	private int tabOnePageCount = 1;
	private HomePageInfo tabOneInfo;
	private ArrayList tabOneList = new ArrayList();
	/**
	 * Rows that toRows builds from tabOneList, two items each; the adapter shows these rows, not
	 * the item list itself.
	 */
	private ArrayList tabOneRows = new ArrayList();
	private TwoItemListAdapter tabOneAdapter;

	private int tabTwoPage = 1;
	private int tabTwoPageCount = 1;
	private HomePageInfo tabTwoInfo;
	/**
	 * Items of the second tab, paired by toRows into tabTwoRows for its two-per-row adapter.
	 */
	private ArrayList tabTwoPhotos = new ArrayList();
	private ArrayList tabTwoRows = new ArrayList();
	/**
	 * Stays null until set through setTabTwoAdapter; selectTab treats null as never loaded and
	 * fetches the tab instead of showing it.
	 */
	private TwoItemListAdapter tabTwoAdapter;

	private int tabThreePage = 1;
	private int tabThreePageCount = 1;
	private HomePageInfo tabThreeInfo;
	private ArrayList tabThreeList = new ArrayList();
	/**
	 * Set through its setter like tabTwoAdapter; null likewise makes selectTab fetch the tab.
	 */
	private PersonalCenterListAdapter tabThreeAdapter;

	private int tabFourPage = 1;
	private int tabFourPageCount = 1;
	private HomePageInfo tabFourInfo;
	private ArrayList tabFourList = new ArrayList();
	private PersonalCenterListAdapter tabFourAdapter;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	/** Shows the home page as the launch task fetched it: the user and the first tab's first page. */
	public void bind(BaseActivity activity, ActionItem action, HomePageInfo info) {
		this.activity = activity;
		requestInfo.url = action.actionParam;
		// The dialog also serves as the in-flight flag: refresh shows it, and loadMore does
		// nothing while it is showing.
		progressDialog = LoadingDialog.create(activity);
		followAnimation = AnimationUtils.loadAnimation(activity, R.anim.weshop_follow);
		// Inflating into this view must come before every findViewById below.
		LayoutInflater.from(activity).inflate(R.layout.weshop_personal_center, this);
		headerView = (LinearLayout) findViewById(R.id.pc_header);
		refreshIndicator = findViewById(R.id.pc_refresh_indicator);
		emptyView = findViewById(R.id.pc_empty);
		followText = (TextView) findViewById(R.id.pc_follow);
		fansText = (TextView) findViewById(R.id.pc_fans);
		followIcon = (ImageView) findViewById(R.id.pc_follow_icon);
		followText.setOnClickListener(new FollowClickListener(this));
		int[] tabs = { R.id.pc_tab_one, R.id.pc_tab_two, R.id.pc_tab_three, R.id.pc_tab_four };
		for (int i = 0; i < tabs.length; i++) {
			// Tabs are numbered 1 to 4 to match currentTab, hence i + 1.
			findViewById(tabs[i]).setOnClickListener(new PersonalCenterTabClickListener(this, i + 1));
		}
		// The list is built in code and inserted at index 0 of the frame, so it is drawn beneath
		// the frame's other children.
		listView = new PullListView(activity);
		listView.setOnTouchListener(new PersonalCenterPullTouchListener(this));
		listView.setScrollCallback(new PersonalCenterScrollCallback(this));
		((FrameLayout) findViewById(R.id.pc_list_frame)).addView(listView, 0,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Results from screens opened from here come back through this listener registered on the
		// activity.
		BaseActivity.setActivityResultListener(activity, new PersonalCenterResultListener(this));

		// Everything from here on renders data fetched before bind, so the first screen makes no
		// request of its own.
		userInfo = info.userInfo;
		((TextView) findViewById(R.id.pc_name)).setText(userInfo.name);
		// The avatar is requested with an image URL built for 60 dp and drawn at 60 by 60 dp.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, userInfo.avatarUrl, AppUtils.dpToPx(activity, 60)),
				(RoundImageView) findViewById(R.id.pc_avatar), AppUtils.dpToPx(activity, 60), AppUtils.dpToPx(activity, 60), null, 0);
		// The label depends on whether the user is already followed; only the not-followed label
		// has "TA" appended.
		followText.setText(userInfo.followed ? activity.getString(R.string.str_193) : activity.getString(R.string.str_18d) + "TA");
		fansText.setText(activity.getString(R.string.str_191) + " " + userInfo.fansCount);

		// Tab one takes the launch data's entries and paging as they are, so its page number
		// starts wherever that data says rather than at 1.
		tabOneInfo = info;
		tabOneList = info.entries;
		tabOnePage = info.paging.currentPage;
		tabOnePageCount = info.paging.pageCount;
		tabOneRows = toRows(this, tabOneList);
		tabOneAdapter = new TwoItemListAdapter(this, activity, tabOneRows);
		showTab(tabOneAdapter, tabOneList, tabOnePage, tabOnePageCount);
	}

	/** Shows a tab: its list as loaded, or its first page once loaded. */
	public void selectTab(int tab) {
		// Set first, because refresh picks its fetch task from currentTab.
		currentTab = tab;
		switch (tab) {
		// Tab one always has an adapter from bind, so it is shown here and never fetched.
		case 1:
			showTab(tabOneAdapter, tabOneList, tabOnePage, tabOnePageCount);
			break;
		case 2:
			// A null adapter means the tab has never loaded; breaking out leads to the fetch below
			// with the tab's current page number, 1 unless it was changed.
			if (tabTwoAdapter != null) {
				showTab(tabTwoAdapter, tabTwoPhotos, tabTwoPage, tabTwoPageCount);
				return;
			}
			break;
		case 3:
			if (tabThreeAdapter != null) {
				showTab(tabThreeAdapter, tabThreeList, tabThreePage, tabThreePageCount);
				return;
			}
			break;
		// Tab 4 and any other value land here.
		default:
			if (tabFourAdapter != null) {
				showTab(tabFourAdapter, tabFourList, tabFourPage, tabFourPageCount);
				return;
			}
			break;
		}
		// Only tab one and tabs with no adapter get this far; the check keeps tab one from being
		// fetched again on a tab switch.
		if (tab != 1) {
			refresh(this);
		}
	}

	private void showTab(android.widget.ListAdapter adapter, ArrayList list, int page, int pageCount) {
		listView.setAdapter(adapter);
		// A tab is on its last page when the page asked for equals the page count: 2 of 5 still
		// allows loadMore, 5 of 5 does not.
		listView.isLastPage = page == pageCount;
		// An empty list hides the list and shows the empty view. Both are set on every call, so
		// switching tabs never leaves the previous tab's visibility behind.
		listView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
	}

	/** The end of the list was reached: the tab's next page, unless it has no more or one loads. */
	public void loadMore() {
		// A showing dialog means a fetch is already running, so a second scroll to the end cannot
		// request the same page twice.
		if (listView.isLastPage || progressDialog.isShowing()) {
			return;
		}
		// The page is raised before refresh starts the fetch, so the next request is for the
		// following page, for example 2 after 1.
		switch (currentTab) {
		case 1:
			tabOnePage++;
			break;
		case 2:
			tabTwoPage++;
			break;
		case 3:
			tabThreePage++;
			break;
		default:
			tabFourPage++;
			break;
		}
		refresh(this);
	}

	/** Loads the shown tab's page (its page number as set) in the background. */
	public static void refresh(WeShopPersonalCenterView view) {
		// The dialog is shown on the calling thread before the fetch starts, so refresh must be
		// called on the UI thread.
		view.progressDialog.show();
		Runnable task;
		switch (view.currentTab) {
		case 1:
			task = new FetchTabOneTask(view);
			break;
		case 2:
			task = new FetchTabTwoTask(view);
			break;
		case 3:
			task = new FetchTabThreeTask(view);
			break;
		default:
			task = new FetchTabFourTask(view);
			break;
		}
		// The fetch runs on a new thread so that the UI thread is not blocked while it works.
		new Thread(task).start();
	}

	/** The list was pulled down far enough: the shown tab loads its first page again. */
	public static void onPullRefresh(WeShopPersonalCenterView view) {
		view.refreshIndicator.setVisibility(View.GONE);
		// Marks a pull reload, as opposed to appending a page, for code that reads it through
		// isRefreshing.
		view.refreshing = true;
		// Only the shown tab goes back to page 1; the other tabs keep their pages.
		switch (view.currentTab) {
		case 1:
			view.tabOnePage = 1;
			break;
		case 2:
			view.tabTwoPage = 1;
			break;
		case 3:
			view.tabThreePage = 1;
			break;
		default:
			view.tabFourPage = 1;
			break;
		}
		// Posted rather than run directly, so it runs on the handler's thread after the current
		// touch event has been handled.
		view.handler.post(new PersonalCenterRefreshTask(view));
	}

	/** Moves the header by dy pixels (the pull's way back). */
	public static void applyScrollOffset(WeShopPersonalCenterView view, int dy) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
		// dy is added to the top margin: a margin of -120 with dy 30 becomes -90, moving the
		// header down by 30 pixels, while a negative dy moves it up.
		params.topMargin += dy;
		view.headerView.setLayoutParams(params);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// listView is null until bind has run, so touches before then skip the tracker.
		if (listView != null) {
			View first = listView.getChildAt(0);
			// The list counts as at its top when its first item is shown and that item's top has
			// not scrolled above the list, or when the list has no children. The tracker sees
			// every event before any child handles it.
			pullTracker.track(event, listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0));
		}
		return super.dispatchTouchEvent(event);
	}

	/** The items two to a row, the second of the last row empty for an odd count. */
	public static ArrayList toRows(WeShopPersonalCenterView view, ArrayList items) {
		// Five items give three rows: items 0 and 1, items 2 and 3, then item 4 with no second
		// item. An empty list gives no rows.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < items.size(); i += 2) {
			TwoItemRow row = new TwoItemRow(view);
			// Each item must be an ItemInfo, or the cast fails.
			row.first = (ItemInfo) items.get(i);
			row.second = i + 1 < items.size() ? (ItemInfo) items.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The static methods from here to the end give code outside the class access to the view's
	 * private fields; each setter returns the value it stores.
	 */
	public static BaseActivity getContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static PageItem.Link getRequestInfo(WeShopPersonalCenterView view) {
		return view.requestInfo;
	}

	public static PageItem.User getUserInfo(WeShopPersonalCenterView view) {
		return view.userInfo;
	}

	public static PageItem.User setUserInfo(WeShopPersonalCenterView view, PageItem.User userInfo) {
		view.userInfo = userInfo;
		return userInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static PullTracker getPullTracker(WeShopPersonalCenterView view) {
		return view.pullTracker;
	}

	public static PullListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static LinearLayout getHeaderView(WeShopPersonalCenterView view) {
		return view.headerView;
	}

	public static View getRefreshIndicator(WeShopPersonalCenterView view) {
		return view.refreshIndicator;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static TextView getFollowText(WeShopPersonalCenterView view) {
		return view.followText;
	}

	public static TextView getFansText(WeShopPersonalCenterView view) {
		return view.fansText;
	}

	public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
		return view.followIcon;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		// Read from the activity rather than stored here, so bind must have run first.
		return view.activity.screenWidth;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static boolean setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
		return refreshing;
	}

	public static boolean needsUserInfoReload(WeShopPersonalCenterView view) {
		return view.needsUserInfoReload;
	}

	public static boolean setNeedsUserInfoReload(WeShopPersonalCenterView view, boolean reload) {
		view.needsUserInfoReload = reload;
		return reload;
	}

	/**
	 * Tab page accessors: a page set here is the one that loadMore raises and showTab compares
	 * with the page count.
	 */
	public static int getTabOnePage(WeShopPersonalCenterView view) {
		return view.tabOnePage;
	}

	public static int setTabOnePage(WeShopPersonalCenterView view, int page) {
		view.tabOnePage = page;
		return page;
	}

	public static int getTabOnePageCount(WeShopPersonalCenterView view) {
		return view.tabOnePageCount;
	}

	public static int setTabOnePageCount(WeShopPersonalCenterView view, int count) {
		view.tabOnePageCount = count;
		return count;
	}

	public static HomePageInfo setTabOneInfo(WeShopPersonalCenterView view, HomePageInfo info) {
		view.tabOneInfo = info;
		return info;
	}

	public static ArrayList getTabOneList(WeShopPersonalCenterView view) {
		return view.tabOneList;
	}

	public static ArrayList setTabOneList(WeShopPersonalCenterView view, ArrayList list) {
		view.tabOneList = list;
		return list;
	}

	public static ArrayList getTabOneRows(WeShopPersonalCenterView view) {
		return view.tabOneRows;
	}

	public static ArrayList setTabOneRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.tabOneRows = rows;
		return rows;
	}

	/**
	 * Tab one's adapter has no setter; bind creates it once and it is kept.
	 */
	public static TwoItemListAdapter getTabOneAdapter(WeShopPersonalCenterView view) {
		return view.tabOneAdapter;
	}

	public static int getTabTwoPage(WeShopPersonalCenterView view) {
		return view.tabTwoPage;
	}

	public static int setTabTwoPage(WeShopPersonalCenterView view, int page) {
		view.tabTwoPage = page;
		return page;
	}

	public static int getTabTwoPageCount(WeShopPersonalCenterView view) {
		return view.tabTwoPageCount;
	}

	public static int setTabTwoPageCount(WeShopPersonalCenterView view, int count) {
		view.tabTwoPageCount = count;
		return count;
	}

	public static HomePageInfo setTabTwoInfo(WeShopPersonalCenterView view, HomePageInfo info) {
		view.tabTwoInfo = info;
		return info;
	}

	/**
	 * Tab two's photo list has only a getter, so code outside can change its contents but not
	 * replace it.
	 */
	public static ArrayList getTabTwoPhotos(WeShopPersonalCenterView view) {
		return view.tabTwoPhotos;
	}

	public static ArrayList getTabTwoRows(WeShopPersonalCenterView view) {
		return view.tabTwoRows;
	}

	public static ArrayList setTabTwoRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.tabTwoRows = rows;
		return rows;
	}

	public static TwoItemListAdapter getTabTwoAdapter(WeShopPersonalCenterView view) {
		return view.tabTwoAdapter;
	}

	public static TwoItemListAdapter setTabTwoAdapter(WeShopPersonalCenterView view, TwoItemListAdapter adapter) {
		view.tabTwoAdapter = adapter;
		return adapter;
	}

	public static int getTabThreePage(WeShopPersonalCenterView view) {
		return view.tabThreePage;
	}

	public static int setTabThreePage(WeShopPersonalCenterView view, int page) {
		view.tabThreePage = page;
		return page;
	}

	public static int getTabThreePageCount(WeShopPersonalCenterView view) {
		return view.tabThreePageCount;
	}

	public static int setTabThreePageCount(WeShopPersonalCenterView view, int count) {
		view.tabThreePageCount = count;
		return count;
	}

	public static HomePageInfo setTabThreeInfo(WeShopPersonalCenterView view, HomePageInfo info) {
		view.tabThreeInfo = info;
		return info;
	}

	public static ArrayList getTabThreeList(WeShopPersonalCenterView view) {
		return view.tabThreeList;
	}

	public static ArrayList setTabThreeList(WeShopPersonalCenterView view, ArrayList list) {
		view.tabThreeList = list;
		return list;
	}

	public static PersonalCenterListAdapter getTabThreeAdapter(WeShopPersonalCenterView view) {
		return view.tabThreeAdapter;
	}

	public static PersonalCenterListAdapter setTabThreeAdapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
		view.tabThreeAdapter = adapter;
		return adapter;
	}

	public static int getTabFourPage(WeShopPersonalCenterView view) {
		return view.tabFourPage;
	}

	public static int setTabFourPage(WeShopPersonalCenterView view, int page) {
		view.tabFourPage = page;
		return page;
	}

	public static int getTabFourPageCount(WeShopPersonalCenterView view) {
		return view.tabFourPageCount;
	}

	public static int setTabFourPageCount(WeShopPersonalCenterView view, int count) {
		view.tabFourPageCount = count;
		return count;
	}

	public static HomePageInfo setTabFourInfo(WeShopPersonalCenterView view, HomePageInfo info) {
		view.tabFourInfo = info;
		return info;
	}

	public static ArrayList getTabFourList(WeShopPersonalCenterView view) {
		return view.tabFourList;
	}

	public static ArrayList setTabFourList(WeShopPersonalCenterView view, ArrayList list) {
		view.tabFourList = list;
		return list;
	}

	public static PersonalCenterListAdapter getTabFourAdapter(WeShopPersonalCenterView view) {
		return view.tabFourAdapter;
	}

	public static PersonalCenterListAdapter setTabFourAdapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
		view.tabFourAdapter = adapter;
		return adapter;
	}
}
