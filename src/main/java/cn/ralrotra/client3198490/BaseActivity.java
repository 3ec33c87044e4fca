/*
 * Hosts one screen per intent. onCreate lays out a head bar, a page that can slide and a bottom
 * menu bar. Then createView picks a view, first from the intent's data extras and then from the
 * action's type, and showAction either adds that view to contentLayout or hands the action to
 * ActionLauncher.open. When the launching InnerItem has a group, buildSubList, setToggle,
 * selectItem, slide and moveBy keep position and offset in step. Views hook in through static
 * setters for the result listener, the animating flag and the map lifecycle callbacks, and
 * onDestroy tells every registered Cancelable before the activity leaves MyApplication's list.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.ActionView;
import cn.ralrotra.client3198490.view.CShakeView;
import cn.ralrotra.client3198490.view.CommodityDetailPageView;
import cn.ralrotra.client3198490.view.ContentShowView;
import cn.ralrotra.client3198490.view.ModulePageView;
import cn.ralrotra.client3198490.view.PersonDetailPageView;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;
import cn.ralrotra.client3198490.view.BaseMenuBar;
import cn.ralrotra.client3198490.view.InnerWebView;
import cn.ralrotra.client3198490.view.WeShopCommentListView;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;
import cn.ralrotra.client3198490.view.WeShopFriendDynamicView;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;
import cn.ralrotra.client3198490.view.CListFullView;
import cn.ralrotra.client3198490.view.CListGalleryView;
import cn.ralrotra.client3198490.view.CListGridImgTxtView;
import cn.ralrotra.client3198490.view.CListGridView;
import cn.ralrotra.client3198490.view.CListMapView;
import cn.ralrotra.client3198490.view.CListView;
import cn.ralrotra.client3198490.view.MListView;
import cn.ralrotra.client3198490.view.WeShopAroundDetailView;
import cn.ralrotra.client3198490.view.WeShopAroundView;
import cn.ralrotra.client3198490.view.WeShopLoginView;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;
import cn.ralrotra.client3198490.view.WeShopUserInfoView;
import cn.ralrotra.client3198490.view.WeShopAlbumView;
import cn.ralrotra.client3198490.view.WeShopEvaluationView;
import cn.ralrotra.client3198490.view.WeShopLogisticView;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;
import cn.ralrotra.client3198490.view.WeShopOrderDetailPage;
import cn.ralrotra.client3198490.view.WeShopCartView;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3198490.view.WeShopSelectCityView;
import unnamed.ActionGroup;
import unnamed.AlbumInfo;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.ModulePage;
import unnamed.HomePageInfo;
import unnamed.UserInfoResponse;
import unnamed.FriendDynamicResult;
import unnamed.ShopHomeData;
import unnamed.WeShopDetailData;
import unnamed.ActionLauncher;
import unnamed.SubListItemClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityToggleClickListener;
import unnamed.ActivityTouchListener;
import unnamed.AppUtils;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.Callback;
import unnamed.Cancelable;
import unnamed.ContentListResult;
import unnamed.HeaderItemView;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.SlideAnimationTask;
import unnamed.SaveStateCallback;
import unnamed.ShopInfo;
import unnamed.ShopListResult;

/**
 * The host of every view: it builds the view of the intent's ActionItem (and the data extras
 * that the launch tasks add, such as HtmlPageInfo or UserInfo) into contentLayout, below a head
 * bar with the title. Opened from an action group (an InnerItem with showSub), the group's
 * actions form a sub list behind the page, which slides aside to show it. The MENU key shows
 * the menu bar. Activity results go to the ActivityResultListener that the view set.
 */
public class BaseActivity extends Activity {
	/** The step, in pixels, of the page's slide. */
	private static final int SLIDE_STEP = 40;

	/** Where the view of the action goes. */
	public LayoutRelative contentLayout;
	/** The page (head bar and content) that slides aside to show the sub list. */
	public LayoutRelative pageLayout;
	/**
	 * Made once in onCreate and shared by every view built here through this public field.
	 */
	public ImageLoader imageLoader;
	/** Shown in image views until their image is loaded. */
	public Bitmap defaultImage;
	/**
	 * Display width in pixels, read from the display metrics when onCreate runs.
	 */
	public int screenWidth;

	/**
	 * onCreate leaves it non-null: a missing extra gets an empty ActionItem, so the title and
	 * showAction can read its fields.
	 */
	protected ActionItem actionItem;
	/**
	 * Null unless the launcher passed an InnerItem. With showSub and a group, it turns on both the
	 * sub list and the extra menu entry, and it is passed on to ActionLauncher.open.
	 */
	protected InnerItem innerItem;
	/**
	 * Holds one listener at a time: a later setActivityResultListener call replaces the earlier
	 * one.
	 */
	private ActivityResultListener activityResultListener;
	private BaseMenuBar menuBar;
	private TextView headTitle;
	private View headToggle;
	/**
	 * Made visible only by buildSubList, together with headToggle.
	 */
	private View subListScroll;
	private LinearLayout subList;
	/** The sub list's entry shown. */
	private int position;
	/** How far the page is slid aside. */
	private int offset;
	/**
	 * Set from outside through setAnimating. While it is true, selectItem ignores taps and
	 * onScreenTouched starts no slide, so a second slide does not begin while one is running.
	 */
	private boolean animating;
	/**
	 * Every entry gets onCancel in onDestroy, and entries are never removed before then.
	 */
	private ArrayList<Cancelable> cancelables = new ArrayList<Cancelable>();
	/**
	 * These four are set together by setLifecycleListeners. Each stays null until a map view
	 * registers, and until then its lifecycle method does only the framework's part.
	 */
	private CListMapPauseHelper pauseHelper;
	private Callback resumeCallback;
	private SaveStateCallback saveStateCallback;
	private CListMapRestoreHelper restoreHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy.
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base_activity);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageLoader = new ImageLoader(this);
		// Decoded once here and used as the placeholder by every image view.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.background);
		pageLayout = (LayoutRelative) findViewById(R.id.page_layout);
		contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
		// Touches dispatched inside the content reach ActivityTouchListener first.
		contentLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
		headTitle = (TextView) findViewById(R.id.head_title);
		headToggle = findViewById(R.id.head_toggle);
		subListScroll = findViewById(R.id.sub_list_scroll);
		subList = (LinearLayout) findViewById(R.id.sub_list);

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// Must run before buildSubList: addMenuBar reads innerItem to choose its entries, and
		// setToggle, which buildSubList calls, hands its listener to menuBar, so menuBar must
		// already exist.
		addMenuBar();
		if (actionItem == null) {
			actionItem = new ActionItem();
		}
		// The title is passed on as it is; setHeaderTitle only ever appends a subTitle that is
		// non-empty.
		setHeaderTitle(actionItem.title, null);
		// This is the same test addMenuBar makes, so the fourth menu entry and the sub list always
		// appear together.
		if (innerItem != null && innerItem.showSub && innerItem.group != null) {
			buildSubList(innerItem.group);
		}
		// An activity that extends BaseActivity ("isExtends") builds its own view.
		if (!intent.getBooleanExtra("isExtends", false)) {
			showAction(actionItem, intent);
		}
	}

	/**
	 * The view of an action, built from its type and the intent's data extras (null when the
	 * view is put into a page that shows something else too). Each view that BaseActivity hosts
	 * has its case here; null means that the action's launch task builds it.
	 */
	public View createView(ActionItem action, Intent intent) {
		// The shop's launch tasks open their views with the data they fetched.
		if (intent != null && intent.getSerializableExtra("ShopHomeIndex") != null) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, action, (ShopHomeData) intent.getSerializableExtra("ShopHomeIndex"));
			return view;
		}
		if (intent != null && intent.getSerializableExtra("WeShopItemInfo") != null) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.setData(this, action, (WeShopDetailData) intent.getSerializableExtra("WeShopItemInfo"));
			return view;
		}
		if (intent != null && intent.getSerializableExtra("FriendDynamicList") != null) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.bind(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
			return view;
		}
		// ContentOpenTask opens a content page with the page it fetched, by the action's show type.
		if (intent != null && intent.getSerializableExtra("HtmlPageInfo") != null) {
			HtmlPage page = (HtmlPage) intent.getSerializableExtra("HtmlPageInfo");
			// Each of 2, 3 and 301 gets its own view. Every other value, including an unset 0,
			// gets the plain content view.
			switch (action.showType) {
			case 2: {
				CommodityDetailPageView view = new CommodityDetailPageView(this);
				view.init(this, action, page);
				return view;
			}
			case 3: {
				WeiboDetailPageView view = new WeiboDetailPageView(this);
				view.init(this, action, page);
				return view;
			}
			case 301: {
				PersonDetailPageView view = new PersonDetailPageView(this);
				view.init(this, action, page);
				return view;
			}
			default: {
				ContentShowView view = new ContentShowView(this);
				view.init(this, action, page);
				return view;
			}
			}
		}
		// ActionLoadTask opens a module page with the page it fetched.
		if (intent != null && intent.getSerializableExtra("ModulePage") != null) {
			ModulePageView view = new ModulePageView(this);
			view.load(this, action, (ModulePage) intent.getSerializableExtra("ModulePage"));
			return view;
		}
		// Reached only when intent is null or carries none of the data extras above. Those extras
		// therefore win over action.type, and the first one found decides the view.
		switch (action.type) {
		case ActionLauncher.OPEN_URL: {
			InnerWebView view = new InnerWebView(this);
			// OPEN_URL takes its address from sourceId, while ITEM_DETAIL_PAGE below takes it from
			// actionParam.
			view.webView.loadUrl(action.sourceId);
			return view;
		}
		case ActionLauncher.ITEM_DETAIL_PAGE: {
			InnerWebView view = new InnerWebView(this);
			view.webView.loadUrl(action.actionParam);
			return view;
		}
		case ActionLauncher.COMMENT_LIST:
		case ActionLauncher.SHOP_COMMENT_LIST: {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.ACTION_FORM: {
			ActionView view = new ActionView(this);
			view.init(this, action);
			return view;
		}
		case ActionLauncher.SHAKE: {
			CShakeView view = new CShakeView(this);
			view.init(this, action);
			return view;
		}
		case ActionLauncher.LIST: {
			CListView view = new CListView(this);
			// LIST is always built here, with a null page. FAV_LIST and the two types after it are
			// built here only when ListInfo is present.
			view.setData(this, action, null);
			return view;
		}
		case ActionLauncher.FAV_LIST:
		case ActionLauncher.CLEAR_LIST:
		case ActionLauncher.USER_INFO_FILTER: {
			// FavListTask opens it with the first page fetched; without it, the task builds it.
			if (intent == null || intent.getSerializableExtra("ListInfo") == null) {
				// A null return sends showAction to ActionLauncher.open in place of adding a view.
				return null;
			}
			CListView view = new CListView(this);
			view.setData(this, action, (ContentListResult) intent.getSerializableExtra("ListInfo"));
			return view;
		}
		case ActionLauncher.FULL_LIST: {
			CListFullView view = new CListFullView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.MODULE_LIST: {
			MListView view = new MListView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.GRID: {
			CListGridView view = new CListGridView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.IMAGE_TEXT_GRID: {
			CListGridImgTxtView view = new CListGridImgTxtView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.GALLERY: {
			CListGalleryView view = new CListGalleryView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.MAP_LIST: {
			CListMapView view = new CListMapView(this);
			view.setData(this, action);
			return view;
		}
		case ActionLauncher.SHOPS_AROUND:
		case ActionLauncher.DISTRICTS:
		case ActionLauncher.SHOP_DETAIL: {
			// The launch tasks open them with the shop's detail or the first page of shops (the
			// detail of a shop chosen in the list keeps the list's action); without it, they build it.
			if (intent != null && intent.getSerializableExtra("AroundShopDetail") != null) {
				// AroundShopDetail is checked first, so an intent that carries both it and
				// ShopList shows the detail.
				WeShopAroundDetailView view = new WeShopAroundDetailView(this);
				view.bind(this, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
				return view;
			}
			if (intent == null || intent.getSerializableExtra("ShopList") == null) {
				return null;
			}
			WeShopAroundView view = new WeShopAroundView(this);
			// DistrictList may be absent and is then passed as null; only ShopList is required for
			// this branch.
			view.bindData(this, (ArrayList) intent.getSerializableExtra("DistrictList"), action,
					(ShopListResult) intent.getSerializableExtra("ShopList"));
			return view;
		}
		case ActionLauncher.CART: {
			WeShopCartView view = new WeShopCartView(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.ADDRESS_MANAGE: {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			// These address, city and order views read their own extras from the whole intent, and
			// that intent is null when selectItem is what shows the action.
			view.bind(this, intent);
			return view;
		}
		case ActionLauncher.ADDRESS_ADD:
		case ActionLauncher.ADDRESS_EDIT: {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			view.bind(this, intent);
			return view;
		}
		case ActionLauncher.ADDRESS_DETAIL: {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.bind(this, intent);
			return view;
		}
		case ActionLauncher.CITY_SELECT: {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			view.bind(this, intent);
			return view;
		}
		case ActionLauncher.ORDER_CART: {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.ORDER_SUBMIT: {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.MY_ORDERS: {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.bind(this, intent);
			return view;
		}
		case ActionLauncher.ORDER_DETAIL: {
			WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.LOGISTICS: {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.EVALUATION: {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			view.bind(this, action);
			return view;
		}
		case ActionLauncher.ALBUM_PICKER: {
			// The evaluation opens it with the album to pick from and the photos picked so far.
			if (intent == null || intent.getSerializableExtra("CoverInfo") == null) {
				return null;
			}
			WeShopAlbumView view = new WeShopAlbumView(this);
			view.showAlbum(this, (AlbumInfo) intent.getSerializableExtra("CoverInfo"),
					intent.getParcelableArrayListExtra("SelectedPics"));
			return view;
		}
		case ActionLauncher.SHOP_PICTURES: {
			// The shop's pictures (their URLs under "Pictures") open in the album in place of this screen.
			if (intent != null && intent.getSerializableExtra("Pictures") != null) {
				Intent album = new Intent(this, AlbumActivity.class);
				album.putExtra("isExtends", true);
				// The ArrayList extra is copied into a String array for the piclist extra.
				album.putExtra("piclist", (String[]) ((ArrayList) intent.getSerializableExtra("Pictures")).toArray(new String[0]));
				startActivity(album);
				// This screen finishes right after it starts the album. createView still returns
				// null, so showAction goes on to call ActionLauncher.open for this action.
				finish();
			}
			return null;
		}
		case ActionLauncher.WESHOP_LOGIN: {
			WeShopLoginView view = new WeShopLoginView(this);
			view.bind(this);
			return view;
		}
		case ActionLauncher.USER_HOME: {
			// HomePageLoadTask opens it with the home page's first page; without it, the task builds it.
			if (intent == null || intent.getSerializableExtra("HomePage") == null) {
				return null;
			}
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.bind(this, action, (HomePageInfo) intent.getSerializableExtra("HomePage"));
			return view;
		}
		case ActionLauncher.PERSONAL_CENTER: {
			// ActionLaunchTask opens it with the user's page; without it, the task builds it.
			if (intent == null || intent.getSerializableExtra("UserInfo") == null) {
				return null;
			}
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			// PlusParams is read as a plain string and is null when absent.
			view.bind(this, (UserInfoResponse) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			return view;
		}
		default:
			return null;
		}
	}

	/** Puts the action's view into contentLayout, or has its launch task put it there. */
	private void showAction(ActionItem action, Intent intent) {
		// The previous action's view is cleared first, so switching sub list entries replaces the
		// content instead of stacking views.
		contentLayout.removeAllViews();
		// Both paths use the same full-size params, so a view added by the launch task also fills
		// contentLayout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		View view = createView(action, intent);
		if (view != null) {
			contentLayout.addView(view, params);
		} else {
			ActionLauncher.open(this, action, contentLayout, params, innerItem);
		}
	}

	/** The view's receiver of the results of the activities it starts. */
	public static ActivityResultListener setActivityResultListener(BaseActivity activity,
			ActivityResultListener listener) {
		activity.activityResultListener = listener;
		return listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With no listener set, the result stops after the framework's handling.
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** A list's page has arrived: its title, when it has one, goes into the head bar. */
	public void updatePage(ContentListResult page) {
		// A null page, or a null or empty title, leaves the current title unchanged.
		if (page != null && page.title != null && !page.title.equals("")) {
			setHeaderTitle(page.title, null);
		}
	}

	public void setHeaderTitle(String title, String subTitle) {
		if (subTitle != null && !subTitle.equals("")) {
			// For example, title "Shops" and subTitle "Nearby" show as "Shops - Nearby".
			title = title + " - " + subTitle;
		}
		headTitle.setText(title);
	}

	/** A content page is shown: its title goes to the head bar. */
	public void showContent(HtmlPage page) {
		// page must not be null; only its title is read.
		setHeaderTitle(page.title, null);
	}

	/** The menu bar at the bottom: home, options, the group's actions (with a sub list) and exit. */
	private void addMenuBar() {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		boolean sub = innerItem != null && innerItem.showSub && innerItem.group != null;
		// The types are the menu's entries in order. 102 is added only when there is a sub list,
		// so the bar has either four entries or three.
		for (int type : sub ? new int[] { 100, 101, 102, 105 } : new int[] { 100, 101, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		menuBar = new BaseMenuBar(this, items, "");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The bar goes into base_root rather than pageLayout, so it stays in place while moveBy
		// shifts the page's margins.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		((RelativeLayout) findViewById(R.id.base_root)).addView(menuBar, params);
	}

	/** One entry per action of the group; the head bar's button shows or hides the list. */
	private void buildSubList(ActionGroup group) {
		// Entry i gets a listener that holds i, the same index that selectItem later uses in
		// group.items.
		for (int i = 0; i < group.items.size(); i++) {
			HeaderItemView entry = new HeaderItemView(this, this);
			entry.label.setText(group.items.get(i).title);
			// Opaque white text; the padding is in pixels.
			entry.label.setTextColor(0xffffffff);
			entry.label.setPadding(24, 24, 24, 24);
			entry.setOnClickListener(new SubListItemClickListener(this, i));
			subList.addView(entry);
		}
		// Entry 0 counts as shown at the start, even though the page shows the intent's
		// actionItem. So if entry 0 is chosen first, the open list only closes and the content is
		// not rebuilt.
		position = 0;
		headToggle.setVisibility(View.VISIBLE);
		setToggle(position);
		subListScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * The head bar's button and the menu's Actions entry open or close the sub list, standing for
	 * the entry shown.
	 */
	private void setToggle(int position) {
		// A new listener is made for each position, and both the head bar button and the menu's
		// entry get this same instance.
		ActivityToggleClickListener toggle = new ActivityToggleClickListener(this, position);
		headToggle.setOnClickListener(toggle);
		BaseMenuBar.setActionHandler(menuBar, toggle);
	}

	/**
	 * A sub list entry was chosen (or the head bar's button, which stands for the entry shown):
	 * a closed list opens; an open one closes, showing the chosen entry's action first.
	 */
	public void selectItem(int position, boolean animate) {
		// Taps that come during a slide, or when there is no group, are dropped, not queued.
		if (animating || innerItem == null || innerItem.group == null) {
			return;
		}
		// For example, at offset 0 on a screen where 200 dp converts to 400 px, the page slides
		// 400 px to the right, and the next call slides it back by −400.
		if (offset == 0) {
			slide(AppUtils.dpToPx(this, 200), animate);
			return;
		}
		if (position != this.position) {
			this.position = position;
			// position must be a valid index in group.items; buildSubList creates entries only for
			// those indexes.
			ActionItem action = innerItem.group.items.get(position);
			setHeaderTitle(action.title, null);
			setToggle(position);
			// The intent is null here, so only action.type decides the view, and the data extras
			// of the first launch are not reused.
			showAction(action, null);
		}
		// The page slides back by its whole offset, so it returns to 0 whatever distance it had
		// moved.
		slide(-offset, animate);
	}

	/** A touch on the content closes what lies over it: the sub list and the menu bar. */
	public void onScreenTouched() {
		// The list closes only when it is open and not moving; during a slide, a touch leaves the
		// offset alone.
		if (offset > 0 && !animating) {
			slide(-offset, true);
		}
		if (BaseMenuBar.isVisible(menuBar)) {
			menuBar.toggle();
		}
	}

	/**
	 * Without animation, moveBy jumps the whole distance at once. With animation,
	 * SlideAnimationTask gets the length and a signed 40 px step.
	 */
	private void slide(int distance, boolean animate) {
		if (!animate) {
			moveBy(this, distance);
			return;
		}
		int step = distance < 0 ? -SLIDE_STEP : SLIDE_STEP;
		// For example, a distance of −400 passes {400, −40}: the length is always positive and the
		// step carries the direction.
		new SlideAnimationTask(this).execute((Object[]) new Integer[] { Math.abs(distance), step });
	}

	/** Slides the page by dx pixels (to the right when positive); gives the new offset. */
	public static int moveBy(BaseActivity activity, int dx) {
		// offset only accumulates and nothing clamps it, so the callers' distances are what keep
		// it between 0 and the open width.
		activity.offset += dx;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.pageLayout.getLayoutParams();
		// The two margins move by opposite amounts, so the page keeps its width and shifts
		// sideways; for example, offset 400 gives leftMargin 400 and rightMargin −400.
		params.leftMargin = activity.offset;
		params.rightMargin = -activity.offset;
		activity.pageLayout.setLayoutParams(params);
		return activity.offset;
	}

	public static boolean setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		return animating;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the list open closes it, and any visible menu bar, instead of leaving the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && offset > 0) {
			onScreenTouched();
			return true;
		}
		// MENU is always consumed, and it toggles the bar whether the bar is shown or hidden.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuBar.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Told when the activity goes away, so that its views stop their work. */
	public void addCancelable(Cancelable cancelable) {
		// Duplicates are kept, and each copy is told again in onDestroy.
		cancelables.add(cancelable);
	}

	/** A map view's part in the activity's pause, resume, state saving and restoring, and end. */
	public static void setLifecycleListeners(BaseActivity activity, CListMapPauseHelper pauseHelper,
			Callback resumeCallback, SaveStateCallback saveStateCallback, CListMapRestoreHelper restoreHelper,
			Cancelable destroyListener) {
		// Each call replaces all four hooks, so only the map view that registered last gets the
		// pause, resume and state calls. Every destroyListener is kept in cancelables and told on
		// destroy.
		activity.pauseHelper = pauseHelper;
		activity.resumeCallback = resumeCallback;
		activity.saveStateCallback = saveStateCallback;
		activity.restoreHelper = restoreHelper;
		activity.addCancelable(destroyListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pauseHelper != null) {
			pauseHelper.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onCallback();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The helper writes into outState after the framework has saved its own state.
		if (saveStateCallback != null) {
			saveStateCallback.saveState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs only when a map view has registered before the restore.
		if (restoreHelper != null) {
			restoreHelper.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		// The views are told before the activity leaves MyApplication's list and before
		// super.onDestroy.
		for (Cancelable cancelable : cancelables) {
			cancelable.onCancel();
		}
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}
}
