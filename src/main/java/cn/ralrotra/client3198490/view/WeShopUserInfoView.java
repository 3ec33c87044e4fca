/*
 * Shows the logged-in user's page from a UserInfoResponse. bind inflates the layout, keeps the
 * badge and section views, and wires the entries' listener classes, which read and write the
 * page's state through the static getters and setters. It then fills the profile through
 * loadUserInfo, starts the order-count fetch on a new thread and runs LoginCheckTask. Every touch
 * passes through dispatchTouchEvent into the PullTracker, and a pull from the top ends in
 * collapse, which reloads the counts, or in applyScrollOffset while the content moves.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.RoundImageView;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.AvatarLoadTask;
import unnamed.ItemInfo;
import unnamed.LoginCheckTask;
import unnamed.OrderCountFetchTask;
import unnamed.PageItem;
import unnamed.PullDownTouchListener;
import unnamed.PullTracker;
import unnamed.ShopBannerClickListener;
import unnamed.ShopTitleSectionClickListener;
import unnamed.ShopTopItemTwoClickListener;
import unnamed.ShopTopItemThreeClickListener;
import unnamed.ShopListItemOneClickListener;
import unnamed.ShopListItemThreeClickListener;
import unnamed.ShopListItemTwoClickListener;
import unnamed.ShopTopMoreClickListener;
import unnamed.FriendDynamicClickListener;
import unnamed.ShopTopItemOneClickListener;
import unnamed.ShopFooterSectionClickListener;
import unnamed.ShopFooterMoreClickListener;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoErrorRunnable;
import unnamed.FavouritesClickListener;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResultListener;
import unnamed.UserHomePageClickListener;

/**
 * The logged-in user's page: avatar and name, the order counts by state (loaded on opening and
 * when the page is pulled down), the entry to the user's home page, the shop sections of the
 * page (each row and the banner open their actions) and the entries to the orders, the
 * favourites and the friends' dynamics. Coming back from the favourites or the home page
 * reloads what they may have changed. Opening it checks the login, which fills the app's user
 * fields (LoginCheckTask).
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that constructs the view; showError and the avatar loaders
	 * post to it so their work runs on that thread.
	 */
	private Handler handler = new Handler();
	private UserInfoResponse.UserData userData;
	private PageItem.User userInfo;
	/** The type of the action last opened from the page, which a returning result belongs to. */
	private int currentType;
	/**
	 * Sees every touch before the children do; the pull it tracks is acted on through collapse and
	 * applyScrollOffset.
	 */
	private PullTracker dragHelper = new PullTracker();
	private LinearLayout contentLayout;
	private View pullHintView;
	private ScrollView scrollView;
	private RoundImageView avatarView;
	private RoundImageView profileAvatarView;
	private TextView nameView;
	private View loadingView;
	private View profileView;
	private TextView badgeWaitPay;
	private TextView badgeWaitShip;
	private TextView badgeWaitReceive;
	private TextView badgeWaitComment;
	private TextView badgeRefund;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, UserInfoResponse info, String plusParams) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_user_info, this);
		contentLayout = (LinearLayout) findViewById(R.id.user_info_content);
		pullHintView = findViewById(R.id.user_info_pull_hint);
		scrollView = (ScrollView) findViewById(R.id.user_info_scroll);
		scrollView.setOnTouchListener(new PullDownTouchListener(this));
		avatarView = (RoundImageView) findViewById(R.id.user_info_avatar);
		profileAvatarView = (RoundImageView) findViewById(R.id.user_info_profile_avatar);
		nameView = (TextView) findViewById(R.id.user_info_name);
		loadingView = findViewById(R.id.user_info_loading);
		profileView = findViewById(R.id.user_info_profile);
		badgeWaitPay = (TextView) findViewById(R.id.user_info_badge_wait_pay);
		badgeWaitShip = (TextView) findViewById(R.id.user_info_badge_wait_ship);
		badgeWaitReceive = (TextView) findViewById(R.id.user_info_badge_wait_receive);
		badgeWaitComment = (TextView) findViewById(R.id.user_info_badge_wait_comment);
		badgeRefund = (TextView) findViewById(R.id.user_info_badge_refund);
		// All six entries, the order list and each state, open the same MY_ORDERS action; the
		// badges next to them hold the per-state counts.
		for (int id : new int[] { R.id.user_info_orders, R.id.user_info_wait_pay, R.id.user_info_wait_ship,
				R.id.user_info_wait_receive, R.id.user_info_wait_comment, R.id.user_info_refund }) {
			findViewById(id).setOnClickListener(new UserInfoActionClickListener(this, ActionLauncher.MY_ORDERS));
		}
		findViewById(R.id.user_info_favourites).setOnClickListener(new FavouritesClickListener(this));
		findViewById(R.id.user_info_dynamics).setOnClickListener(new FriendDynamicClickListener(this));
		// Results of the screens opened from this page come back to UserInfoResultListener, which
		// can match them with currentType.
		BaseActivity.setActivityResultListener(activity, new UserInfoResultListener(this));

		userData = info.userData;
		// Without a profile, loadUserInfo is skipped and the section entries keep their inflated
		// state.
		if (userData != null && userData.profile != null) {
			profileView.setVisibility(View.VISIBLE);
			loadUserInfo(userData.profile, userData.profile.name);
		}
		// The counts fetch starts before the login check, so the two run side by side.
		reloadData(this);
		new LoginCheckTask(activity).execute();
	}

	/** Shows the user and the sections of the page's profile. */
	public void loadUserInfo(PageItem profile, String name) {
		userInfo = profile.user;
		nameView.setText(name);
		// Both avatar loads are posted instead of run here, so they run after bind returns.
		handler.post(new UserInfoAvatarLoader(this));
		handler.post(new AvatarLoadTask(this, profile, profileAvatarView));
		profileView.setOnClickListener(new UserHomePageClickListener(this, profile));

		PageItem.Section top = profile.topSection;
		// A section or item without a title hides its entry, so missing sections leave no empty
		// rows.
		show(R.id.user_info_title_section, title(profile.titleSection), new ShopTitleSectionClickListener(this, profile));
		show(R.id.user_info_top_item0, item(top, 0), new ShopTopItemOneClickListener(this, profile));
		show(R.id.user_info_top_item1, item(top, 1), new ShopTopItemTwoClickListener(this, profile));
		show(R.id.user_info_top_item2, item(top, 2), new ShopTopItemThreeClickListener(this, profile));
		// The "more" entry shows only with a top section that has a more action; its listener is
		// set either way.
		findViewById(R.id.user_info_top_more).setVisibility(top != null && top.moreAction != null ? View.VISIBLE : View.GONE);
		findViewById(R.id.user_info_top_more).setOnClickListener(new ShopTopMoreClickListener(this, profile));

		PageItem.Section list = profile.listSection;
		show(R.id.user_info_list_item0, item(list, 0), new ShopListItemOneClickListener(this, profile));
		show(R.id.user_info_list_item1, item(list, 1), new ShopListItemTwoClickListener(this, profile));
		show(R.id.user_info_list_item2, item(list, 2), new ShopListItemThreeClickListener(this, profile));

		ImageView banner = (ImageView) findViewById(R.id.user_info_banner);
		// The banner needs a section with an action, whose icon is loaded at the screen's width
		// and 80 dp high; otherwise it is hidden.
		if (profile.bannerSection != null && profile.bannerSection.action != null) {
			banner.setVisibility(View.VISIBLE);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, profile.bannerSection.action.iconUrl,
					activity.screenWidth), banner, activity.screenWidth, AppUtils.dpToPx(activity, 80), null, 0);
			banner.setOnClickListener(new ShopBannerClickListener(this, profile));
		} else {
			banner.setVisibility(View.GONE);
		}

		PageItem.Section footer = profile.footerSection;
		show(R.id.user_info_footer, title(footer), new ShopFooterSectionClickListener(this, profile));
		// The footer's "more" entry shows whenever the footer section exists, even when the footer
		// entry above is hidden for lack of an action.
		findViewById(R.id.user_info_footer_more).setVisibility(footer != null ? View.VISIBLE : View.GONE);
		findViewById(R.id.user_info_footer_more).setOnClickListener(new ShopFooterMoreClickListener(this, profile));
	}

	/** The title of a section's item, null when the section has no such item. */
	private static String item(PageItem.Section section, int index) {
		// For example, a section with 2 items gives null for index 2, which hides the third entry;
		// items must hold ItemInfo objects.
		return section == null || section.items.size() <= index ? null : ((ItemInfo) section.items.get(index)).title;
	}

	/** The title of a section's action, null without one. */
	private static String title(PageItem.Section section) {
		return section == null || section.action == null ? null : section.action.title;
	}

	/** Shows an entry with its text, or hides it when there is none. */
	private void show(int id, String text, View.OnClickListener listener) {
		TextView entry = (TextView) findViewById(id);
		// A hidden entry keeps whatever listener it had before; only shown entries get the new
		// one.
		if (text == null) {
			entry.setVisibility(View.GONE);
			return;
		}
		entry.setVisibility(View.VISIBLE);
		entry.setText(text);
		entry.setOnClickListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touches can arrive before bind, while these fields are still null. Each event is tracked
		// with whether the scroll view sits at its top (scrollY 0), and the event is still passed
		// on, so this override never consumes it.
		if (dragHelper != null && scrollView != null) {
			dragHelper.track(event, scrollView.getScrollY() == 0);
		}
		return super.dispatchTouchEvent(event);
	}

	/** Loads the order counts again. */
	public static void reloadData(WeShopUserInfoView view) {
		// The loading view shows until the fetch's side or showError's runnable ends the load.
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(new OrderCountFetchTask(view)).start();
	}

	/** The page was pulled far enough: the hint goes, the counts load again. */
	public static void collapse(WeShopUserInfoView view) {
		view.pullHintView.setVisibility(View.GONE);
		// The hint goes before the reload starts, so it does not stay up while the counts load.
		reloadData(view);
	}

	/** Moves the content by dy pixels (the pull's way back). */
	public static void applyScrollOffset(WeShopUserInfoView view, int dy) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.contentLayout.getLayoutParams();
		// dy adds to the current top margin: 120 with dy -40 gives 80, and calls add up across a
		// pull.
		params.topMargin += dy;
		view.contentLayout.setLayoutParams(params);
	}

	/** Ends the order counts' loading and shows a message with an OK button; may be called from any thread. */
	public static void showError(WeShopUserInfoView view, Context context, String message) {
		view.handler.post(new UserInfoErrorRunnable(view, context, message));
	}

	public static BaseActivity getHostActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static PageItem.User getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static UserInfoResponse.UserData getUserData(WeShopUserInfoView view) {
		return view.userData;
	}

	public static UserInfoResponse.UserData setUserData(WeShopUserInfoView view, UserInfoResponse.UserData userData) {
		// The value is returned so the setter can be used inside an expression.
		view.userData = userData;
		return userData;
	}

	public static int getCurrentType(WeShopUserInfoView view) {
		return view.currentType;
	}

	public static int setCurrentType(WeShopUserInfoView view, int type) {
		view.currentType = type;
		return type;
	}

	public static PullTracker getDragHelper(WeShopUserInfoView view) {
		return view.dragHelper;
	}

	public static LinearLayout getContentLayout(WeShopUserInfoView view) {
		return view.contentLayout;
	}

	public static View getPullHintView(WeShopUserInfoView view) {
		return view.pullHintView;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static View getProfileView(WeShopUserInfoView view) {
		return view.profileView;
	}

	public static TextView getBadgeWaitPay(WeShopUserInfoView view) {
		return view.badgeWaitPay;
	}

	public static TextView getBadgeWaitShip(WeShopUserInfoView view) {
		return view.badgeWaitShip;
	}

	public static TextView getBadgeWaitReceive(WeShopUserInfoView view) {
		return view.badgeWaitReceive;
	}

	public static TextView getBadgeWaitComment(WeShopUserInfoView view) {
		return view.badgeWaitComment;
	}

	public static TextView getBadgeRefund(WeShopUserInfoView view) {
		return view.badgeRefund;
	}
}
