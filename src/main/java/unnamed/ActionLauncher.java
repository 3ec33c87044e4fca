/*
 * Dispatches an ActionItem to whatever shows it. All three public entry points call start with a
 * mode. start does one of three things: hands the action to a load task that fetches data and
 * shows the screen itself, builds an Intent for a dedicated activity, or falls through to
 * BaseActivity. BaseActivity is used either as a new screen or as a view added to a container.
 * startIntent applies the mode to any Intent built here, and showError shows a plain alert.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.AlbumActivity;
import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.ChangePasswordActivity;
import cn.ralrotra.client3198490.ChangeUsernameActivity;
import cn.ralrotra.client3198490.FileListActivity;
import cn.ralrotra.client3198490.HtmlModeActivity;
import cn.ralrotra.client3198490.ImageViewDialogActivity;
import cn.ralrotra.client3198490.ImageViewerActivity;
import cn.ralrotra.client3198490.LocalSettingsActivity;
import cn.ralrotra.client3198490.LoginActivity;
import cn.ralrotra.client3198490.ManageAccountActivity;
import cn.ralrotra.client3198490.MediaPlayerActivity;
import cn.ralrotra.client3198490.MyCouponActivity;
import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.PaylistActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.RegActivity;
import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.UserInfoActivity;
import cn.ralrotra.client3198490.WeShopArgueActivity;
import cn.ralrotra.client3198490.main;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.CListGMapView;

import java.util.ArrayList;

/**
 * Turns an action into a screen. The action's type picks what opens: the launch task of that
 * type (which fetches the screen's data first), the activity of that type, or else BaseActivity,
 * which builds the view of that type. The types are the constants below, the one place where
 * they are numbered; the server's data uses the same numbers.
 *
 * launch opens the screen as a new activity (mode 0), open(context, action, innerItem) opens it
 * for a result with request code 60234 (mode 1), and open(context, action, container, params,
 * innerItem) puts its view into the container of the BaseActivity that context is (mode -1).
 */
public final class ActionLauncher {
	/** The request code of every screen opened for a result. */
	public static final int REQUEST_CODE = 60234;

	// Content (channels, pages)
	public static final int CONTENT_PAGE = 1;
	public static final int LIST = 2;
	public static final int FULL_LIST = 3;
	public static final int MODULE_LIST = 4;
	public static final int GRID = 5;
	public static final int IMAGE_TEXT_GRID = 6;
	public static final int GALLERY = 7;
	public static final int MAP_LIST = 8;
	public static final int GMAP_LIST = 9;
	/** A web page; the URL is the action's sourceId. */
	public static final int OPEN_URL = 10;
	public static final int MODULE_PAGE = 11;
	public static final int ACTION_FORM = 12;
	public static final int SHAKE = 13;
	public static final int FAV_LIST = 14;
	public static final int WEB_MODE = 15;
	public static final int IMAGE_VIEWER = 17;
	public static final int IMAGE_DIALOG = 18;
	public static final int ALBUM = 19;
	public static final int FILE_LIST = 20;
	public static final int MEDIA_PLAYER = 21;
	public static final int SHARE = 22;
	// Accounts and settings
	public static final int LOGIN = 30;
	public static final int REGISTER = 31;
	public static final int MANAGE_ACCOUNT = 32;
	public static final int CHANGE_USERNAME = 33;
	public static final int CHANGE_PASSWORD = 34;
	public static final int USER_INFO = 35;
	public static final int OPTIONS = 36;
	public static final int LOCAL_SETTINGS = 37;
	// Shop
	public static final int ADDRESS_MANAGE = 210;
	public static final int ADDRESS_ADD = 211;
	public static final int ADDRESS_EDIT = 213;
	public static final int COMMENT_LIST = 222;
	/** A shop's comments (the other type of WeShopCommentListView). */
	public static final int SHOP_COMMENT_LIST = 223;
	/** An item's detail page (the buy panel's choice or the Details link); the URL is the action's actionParam. */
	public static final int ITEM_DETAIL_PAGE = 230;
	public static final int USER_INFO_FILTER = 232;
	/** A list that clears and reloads when the screen it opened returns. */
	public static final int CLEAR_LIST = 261;
	public static final int FRIEND_DYNAMICS = 262;
	public static final int ITEM_DETAIL = 200001;
	public static final int SHOP_PICTURES = 200002;
	public static final int MY_ORDERS = 200003;
	public static final int ADDRESS_DETAIL = 200004;
	public static final int CITY_SELECT = 200005;
	public static final int ALBUM_PICKER = 200007;
	/** A user's home page, the personal centre (HomePageLoadTask; "&hpUid=" names the user). */
	public static final int USER_HOME = 200009;
	public static final int SHOP_HOME = 200010;
	public static final int SHOPS_AROUND = 200011;
	public static final int SHOP_DETAIL = 200012;
	public static final int DISTRICTS = 200013;
	public static final int CART = 200014;
	public static final int ORDER_CART = 200015;
	public static final int ORDER_SUBMIT = 200016;
	public static final int PAY_LIST = 200018;
	public static final int WESHOP_LOGIN = 200019;
	/** The logged-in user's own page with the order counts (ActionLaunchTask). */
	public static final int PERSONAL_CENTER = 200020;
	public static final int ORDER_DETAIL = 200021;
	public static final int LOGISTICS = 200022;
	public static final int EVALUATION = 200023;
	public static final int ARGUE = 200024;
	public static final int MY_COUPONS = 200025;

	/** Opens the action's screen as a new activity. */
	public static void launch(Context context, ActionItem action, InnerItem innerItem) {
		// Mode 0 leaves container and params null, because the screen is a separate activity.
		start(context, action, 0, innerItem, null, null);
	}

	/** Opens the action's screen for a result (request code 60234). */
	public static void open(Context context, ActionItem action, InnerItem innerItem) {
		start(context, action, 1, innerItem, null, null);
	}

	/** Puts the action's view into the container of the BaseActivity that context is. */
	public static void open(Context context, ActionItem action, LayoutRelative container,
			RelativeLayout.LayoutParams params, InnerItem innerItem) {
		// Without params the view fills its container.
		if (params == null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
		}
		// Mode -1 marks the container case, which start detects with mode < 0.
		start(context, action, -1, innerItem, container, params);
	}

	/**
	 * mode 0 starts the screen, 1 starts it for a result, a negative mode puts its view into the
	 * container. Each type with a launch task or an own activity has its case here.
	 */
	private static void start(Context context, ActionItem action, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		ApiClient.log("ActionLauncher", "type " + action.type + " mode " + mode);
		// A pending action (one the user has confirmed, as an order's action) opens for its result.
		if (action.pending && mode < 0) {
			// Only the container mode is changed, so a pending action launched with mode 0 stays
			// 0. Example: a pending action with mode -1 gets mode 1, and its container and params
			// are still passed on, but the screen opens for a result.
			mode = 1;
		}
		// Stays null for types handed to a task, which return early, and for types with no own
		// activity; the null case falls through to BaseActivity.
		Intent intent = null;
		switch (action.type) {
		case CONTENT_PAGE:
			// Task types return here. The task receives mode, container and params and decides how
			// to show its data once loaded.
			new ContentOpenTask(context, action, "", mode, innerItem, container, params).execute();
			return;
		case MODULE_PAGE:
			new ActionLoadTask(context, action, "", mode, innerItem, container, params).execute();
			return;
		case FAV_LIST:
		// These three types share one task class, which receives the whole action.
		case CLEAR_LIST:
		case USER_INFO_FILTER:
			new FavListTask(context, action, mode, innerItem, container, params).execute();
			return;
		case GMAP_LIST:
			intent = new Intent(context, CListGMapView.class);
			break;
		case SHOPS_AROUND:
			// The task starts with a new empty list.
			new LoadShopListTask(context, action, mode, new ArrayList(), 1, innerItem, container, params).execute();
			return;
		case DISTRICTS:
			// The task does not keep the container, so its list always opens as a new screen.
			new DistrictLoadTask(context, action, Math.max(mode, 0), 0, innerItem, container, params).execute();
			return;
		// sourceId must hold a decimal integer here; otherwise Integer.parseInt throws before the
		// task is created.
		case SHOP_DETAIL:
			// The shop location's id is the action's sourceId.
			new ShopDetailLoadTask(context, action, mode, Integer.parseInt(action.sourceId), innerItem, container,
					params).execute();
			return;
		case SHOP_HOME:
			new ShopHomeLoadTask(context, action, mode, innerItem, container, params).execute();
			return;
		case ITEM_DETAIL:
			new ItemDetailLoadTask(context, action, mode, innerItem, container, params).execute();
			return;
		case FRIEND_DYNAMICS:
			new WeShopFriendDynamicLoadTask(context, action, mode, innerItem, container, params).execute();
			return;
		case USER_HOME:
			new HomePageLoadTask(context, action, mode, innerItem, container, params).execute();
			return;
		case PERSONAL_CENTER:
			// Only this task gets the action's extraParams as its extra string; the content and
			// module tasks get an empty one.
			new ActionLaunchTask(context, action, action.extraParams, mode, innerItem, container, params).execute();
			return;
		case WEB_MODE:
			intent = new Intent(context, HtmlModeActivity.class);
			// The web mode takes a WebModeInfo built from the action and the advert of the loaded
			// configuration. AdvInfo.of makes that advert null when there is no bar icon.
			intent.putExtra("WebModeInfo", new WebModeInfo(context, action));
			intent.putExtra("advInfo", AdvInfo.of(main.getLoadedConfig()));
			break;
		case IMAGE_VIEWER:
			intent = new Intent(context, ImageViewerActivity.class);
			// The viewer and the dialog both receive the sourceId as SourceID.
			intent.putExtra("SourceID", action.sourceId);
			break;
		case IMAGE_DIALOG:
			intent = new Intent(context, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", action.sourceId);
			break;
		case ALBUM:
			// The album's images are the action's sourceId, comma separated.
			intent = new Intent(context, AlbumActivity.class);
			intent.putExtra("isExtends", true);
			// Example: sourceId "a.jpg,b.jpg" gives the array {"a.jpg", "b.jpg"}.
			intent.putExtra("piclist", action.sourceId.split(","));
			break;
		case FILE_LIST:
			intent = new Intent(context, FileListActivity.class);
			intent.putExtra("isExtends", true);
			break;
		case MEDIA_PLAYER:
			intent = new Intent(context, MediaPlayerActivity.class);
			// The media player reads its URL from sourceId.
			intent.putExtra("URL", action.sourceId);
			break;
		case SHARE:
			intent = new Intent(context, ShareActivity.class);
			intent.putExtra("Title", action.title);
			break;
		case LOGIN:
			intent = new Intent(context, LoginActivity.class);
			break;
		case REGISTER:
			intent = new Intent(context, RegActivity.class);
			break;
		case MANAGE_ACCOUNT:
			intent = new Intent(context, ManageAccountActivity.class);
			break;
		case CHANGE_USERNAME:
			intent = new Intent(context, ChangeUsernameActivity.class);
			break;
		case CHANGE_PASSWORD:
			intent = new Intent(context, ChangePasswordActivity.class);
			break;
		case USER_INFO:
			intent = new Intent(context, UserInfoActivity.class);
			break;
		case OPTIONS:
			intent = new Intent(context, OptionListActivity.class);
			break;
		case PAY_LIST:
			intent = new Intent(context, PaylistActivity.class);
			break;
		case LOCAL_SETTINGS:
			intent = new Intent(context, LocalSettingsActivity.class);
			break;
		case ARGUE:
			intent = new Intent(context, WeShopArgueActivity.class);
			break;
		case MY_COUPONS:
			intent = new Intent(context, MyCouponActivity.class);
			break;
		default:
			// Types without a case here fall to the BaseActivity paths below.
			break;
		}
		if (intent != null) {
			// An own activity: the view-building modes open it too. Those that extend BaseActivity
			// build their own view ("isExtends") and show the group's sub list from the InnerItem.
			intent.putExtra("ActionItem", action);
			intent.putExtra("InnerItem", innerItem);
			// Set for every own activity, including those whose case already set it.
			intent.putExtra("isExtends", true);
			// A negative mode reaches startIntent too and is treated like 0, since only mode 1
			// starts for a result.
			startIntent(context, intent, mode);
			return;
		}
		// In container mode, context must be a BaseActivity and container non-null, because the
		// cast and addView rely on both.
		if (mode < 0) {
			View view = ((BaseActivity) context).createView(action, null);
			// A type that createView does not build returns null, and nothing is added.
			if (view != null) {
				view.setLayoutParams(params);
				container.addView(view);
			}
			return;
		}
		// Screen modes 0 and 1: BaseActivity gets the whole action plus its main fields as
		// separate extras.
		intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		intent.putExtra("InnerItem", innerItem);
		if (!action.keepHistory) {
			// Without history, the screen is removed from the stack once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		startIntent(context, intent, mode);
	}

	private static void startIntent(Context context, Intent intent, int mode) {
		// Mode 1 needs an Activity to receive the result; from any other context it falls back to
		// a plain start.
		if (mode == 1 && context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUEST_CODE);
		} else {
			if (!(context instanceof Activity)) {
				// A context that is not an activity, such as a service, has no task of its own, so
				// Android requires FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}

	/** Shows a failed load's message (the status's message when the server gave one). */
	public static void showError(Activity activity, String message, LoadResult status) {
		// A modal alert with the app's icon and name and one OK button that only closes it.
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_name)
				.setMessage(message)
				.setPositiveButton(R.string.cn_ok, null)
				.show();
	}
}
