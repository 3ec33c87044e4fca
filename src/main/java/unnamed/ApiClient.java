/*
 * Static helpers shared by the app's screens. Each server loader puts together the address
 * ServerConfig gives, a path, "." plus ServerConfig.extension, and a query ending in
 * ServerConfig.getCommonParams. It calls HttpClient.request, or HttpClient.post for uploads, and
 * wraps the JSONObject that comes back in a model whose constructor parses it. The class keeps no
 * state of its own. handleUrl and openGroup read the configuration from main.getLoadedConfig and
 * launch nothing while that is null. Network, encoding and parsing exceptions pass to the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.nd.analytics.NdAnalytics;

import org.json.JSONObject;

import cn.ralrotra.client3198490.main;

/**
 * The app's access to its server and the helpers around it: log output, the URLs of images,
 * the common dialogs, what a link in a web page means, the analytics hooks and the loaders.
 * Each loader builds its URL from ServerConfig, asks HttpClient and returns the answer's model.
 */
public final class ApiClient {

	public static void log(String message) {
		// The one-argument form always uses the tag "ZhuiDebug", so all such messages can be
		// filtered under that tag.
		log("ZhuiDebug", message);
	}

	public static void log(String tag, String message) {
		// String.valueOf turns a null message into the text "null" before it reaches Log.d.
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Exception e) {
		// Passing the exception makes Log.e print its stack trace after the message.
		Log.e(tag, message, e);
	}

	/** An image's URL at the given width (0 for its own size). */
	public static String buildImageUrl(Context context, String url, int width) {
		// Delegates with height 0, so only the w parameter can be added.
		return buildImageUrl(context, url, width, 0);
	}

	/**
	 * An image's URL at the given width and height (0 for its own size): a path on the server
	 * gets the server's address in front; the size goes into the query as w and h.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// Null or empty input gives an empty string, not a bare server address.
		if (url == null || url.equals("")) {
			return "";
		}
		// http and https URLs pass unchanged; anything else is a path on the default server, with
		// a slash added if missing: "pic/1.jpg" becomes server + "/pic/1.jpg".
		String full = url.startsWith("http://") || url.startsWith("https://") ? url
				: ServerConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		// Height is added only after a width: (480, 320) ends in "?w=480&h=320", while (0, 320)
		// adds nothing. An existing query makes the size join with "&", so "/a.jpg?id=7" at width
		// 100 ends in "?id=7&w=100".
		if (width > 0) {
			full += (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width;
			if (height > 0) {
				full += "&h=" + height;
			}
		}
		return full;
	}

	/** A message dialog with the given title and icon. */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		// A null listener on the positive button still closes the dialog, because AlertDialog
		// buttons dismiss on click.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.ralrotra.client3198490.R.string.cn_ok, null).show();
	}

	/** Shows a spinner with the message and hands it back for dismissing. */
	public static ProgressDialog showProgress(Activity activity, String title, String message,
			boolean cancelable) {
		// The fourth argument makes the spinner indeterminate; cancelable decides whether Back can
		// dismiss it.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/**
	 * What a link in one of the app's pages means. "action:N" is the configuration's action N
	 * (ActionType.ACTION; from a page other than the home it is opened here), "actiongroup:N"
	 * the action group N (ActionType.ACTIONGROUP, for the caller to open), "actionitems:N" opens
	 * group N's actions here. http, https and file links load in the web view; any other scheme
	 * (tel:, mailto:, geo:, ...) goes to the app of the system that takes it.
	 */
	public static UrlAction handleUrl(Context context, String url) {
		// A new UrlAction is made for each call; only the fields of the matched branch are set and
		// the rest keep their defaults.
		UrlAction action = new UrlAction();
		if (url.startsWith("action:")) {
			action.type = ActionType.ACTION;
			// param keeps the text after the prefix as a string, so "action:3" gives "3".
			action.param = url.substring("action:".length());
			// From main the caller handles the returned ACTION itself. From any other context the
			// action is launched here with a null InnerItem.
			if (!(context instanceof main)) {
				ConfigInfo config = main.getLoadedConfig();
				// N must be a decimal integer, or parseInt throws NumberFormatException out of
				// handleUrl. An index past the action list, or no loaded configuration, launches
				// nothing.
				int index = Integer.parseInt(action.param);
				if (config != null && index < config.actions.size()) {
					ActionLauncher.launch(context, config.actions.get(index), null);
				}
			}
		} else if (url.startsWith("actiongroup:")) {
			action.type = ActionType.ACTIONGROUP;
			action.param = url.substring("actiongroup:".length());
		} else if (url.startsWith("actionitems:")) {
			// Nothing is set on the returned action in this branch; the group is opened before
			// handleUrl returns, and the same integer rule applies to N.
			openGroup(context, Integer.parseInt(url.substring("actionitems:".length())));
		} else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
			// The caller does the loading; handleUrl only sets the flag.
			action.loadInWebView = true;
		} else {
			try {
				// ACTION_VIEW lets the system choose an app for the URI. If none can take it, the
				// exception is logged and swallowed, and the returned action carries no flag.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				log("handleUrl", "no app for " + url);
			}
		}
		return action;
	}

	/** Opens an action group of the loaded configuration: its only action, or its first with the group's sub list. */
	private static void openGroup(Context context, int id) {
		ConfigInfo config = main.getLoadedConfig();
		// Without a loaded configuration there are no groups to search, so the call ends silently.
		if (config == null) {
			return;
		}
		// Groups are searched in list order. The first with this id and at least one item wins, so
		// an empty group with the same id is passed over.
		for (ActionGroup group : config.actionGroups) {
			if (group.id == id && group.items.size() > 0) {
				// A group of two or more items launches its first item with an InnerItem over the
				// whole group; a single-item group passes null.
				InnerItem innerItem = group.items.size() > 1 ? new InnerItem(true, group, null) : null;
				ActionLauncher.launch(context, group.items.get(0), innerItem);
				return;
			}
		}
		// Reached when no group has the id, or every matching group is empty.
		log("handleUrl", "no action group " + id);
	}

	public static void analyticsInit(Activity activity) {
		NdAnalytics.onStartSession(activity);
	}

	/**
	 * Makes the same onStartSession call as analyticsInit; analyticsPause's onStopSession pairs
	 * with either one.
	 */
	public static void analyticsResume(Activity activity) {
		NdAnalytics.onStartSession(activity);
	}

	public static void analyticsPause(Activity activity) {
		NdAnalytics.onStopSession(activity);
	}

	/**
	 * The app's configuration (actions, action groups, home page, display settings) from
	 * /utility/Config. A failed status throws with the server's message.
	 */
	public static ConfigInfo loadConfig(Context context) throws Exception {
		// Uses the default server (empty host), and the common parameters are the whole query.
		String url = ServerConfig.getServerUrl(context, "") + "/utility/Config." + ServerConfig.extension
				+ "?" + ServerConfig.getCommonParams(context);
		// The model is built before the status is checked, so a failed answer is still parsed into
		// ConfigInfo first.
		ConfigInfo config = new ConfigInfo(HttpClient.request(context, url, 0, true, true));
		if (!config.status.success) {
			// The server's message becomes the exception text, which callers read through
			// getMessage.
			throw new Exception(config.status.message);
		}
		return config;
	}

	/**
	 * The update notice for this version from /utility/Update: its StatusInfo is a success when
	 * there is a newer version.
	 */
	public static JSONObject checkUpdate(Context context, String version) throws Exception {
		// The version goes into the query as given, followed directly by the common parameters.
		String url = ServerConfig.getServerUrl(context, "") + "/utility/Update." + ServerConfig.extension
				+ "?Version=" + version + ServerConfig.getCommonParams(context);
		// Unlike the other loaders, this returns the raw JSONObject and leaves reading StatusInfo
		// to the caller.
		return HttpClient.request(context, url, 0, true, true);
	}

	/**
	 * A content page (/content/Page): page `page` of the action's content at `width` pixels,
	 * raw when noOptimize is 1; navId and refresh ("1" forces a fresh page) go back as the server
	 * gave them. The action's host, when it has one, is asked instead of the server.
	 */
	public static HtmlPage loadPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem action, boolean noCache)
			throws Exception {
		// loadPage and loadDetailPage differ only in their path. Both build the URL with pageUrl
		// and pass noCache through as HttpClient.request's last argument.
		return new HtmlPage(HttpClient.request(context, pageUrl(context, "/content/Page", zid, actionId, sourceId,
				param, page, noOptimize, navId, refresh, width, action), 0, true, noCache));
	}

	/** A detail page (/content/Detail): a post with its lists, or a person's page. */
	public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem action, boolean noCache)
			throws Exception {
		return new HtmlPage(HttpClient.request(context, pageUrl(context, "/content/Detail", zid, actionId, sourceId,
				param, page, noOptimize, navId, refresh, width, action), 0, true, noCache));
	}

	/** Page `page` of a detail's replies (/content/Detail), in its ReplyPage. */
	public static HtmlPage loadWeiboDetail(Context context, int weiboId, int page, boolean noCache) throws Exception {
		// Only ActionID and CurrentPage are sent, always to the default server, with weiboId in
		// the ActionID slot.
		String url = ServerConfig.getServerUrl(context, "") + "/content/Detail." + ServerConfig.extension
				+ "?ActionID=" + weiboId + "&CurrentPage=" + page + ServerConfig.getCommonParams(context);
		return new HtmlPage(HttpClient.request(context, url, 0, true, noCache));
	}

	private static String pageUrl(Context context, String path, int zid, int actionId, String sourceId,
			String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem action)
			throws Exception {
		// A null action selects the default server, otherwise action.host does. sourceId is
		// URL-encoded, so it must not be null, while a null navId is sent as empty. refresh and
		// width go in as given, followed by the action parameter through queryPart and then the
		// common parameters.
		return ServerConfig.getServerUrl(context, action == null ? "" : action.host) + path + "."
				+ ServerConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ java.net.URLEncoder.encode(sourceId, "UTF-8") + "&CurrentPage=" + page + "&NoOptimize="
				+ noOptimize + "&NavID=" + java.net.URLEncoder.encode(navId == null ? "" : navId, "UTF-8")
				+ "&Refresh=" + refresh + "&Width=" + width + queryPart(param) + ServerConfig.getCommonParams(context);
	}

	/** An action's parameter ("a=1&b=2") as a part of a query that follows others. */
	private static String queryPart(String param) {
		// null and "" give "", "&a=1" stays as it is, and "a=1" becomes "&a=1". The result can
		// therefore follow any earlier parameter without doubling or missing the "&".
		return param == null || param.equals("") || param.startsWith("&") ? (param == null ? "" : param) : "&" + param;
	}

	/** A module page (/content/ModulePage) by its module id and arguments. */
	public static ModulePage loadModulePage(Context context, String moduleId, String args) throws Exception {
		// moduleId is encoded and must be non-null; args joins through queryPart.
		String url = ServerConfig.getServerUrl(context, "") + "/content/ModulePage." + ServerConfig.extension
				+ "?Module=" + java.net.URLEncoder.encode(moduleId, "UTF-8") + queryPart(args)
				+ ServerConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, true, true));
	}

	/**
	 * Runs an action on the server (the action's own path when it has one, else /content/Action)
	 * with its parameter and the data of its form ("&name=value" pairs); answers with the form
	 * that comes next.
	 */
	public static ActionForm loadAction(Context context, int actionId, String url, String params, String data,
			ActionItem action, boolean noCache) throws Exception {
		// action must be non-null, because its host is read directly. An empty url selects
		// /content/Action, and any other url is used as the path. For example, actionId 9, params
		// "a=1" and data "&b=2" give "?ActionID=9&a=1&b=2", then the common parameters.
		String address = ServerConfig.getServerUrl(context, action.host) + (url.equals("") ? "/content/Action" : url)
				+ "." + ServerConfig.extension + "?ActionID=" + actionId + queryPart(params) + queryPart(data)
				+ ServerConfig.getCommonParams(context);
		return new ActionForm(HttpClient.request(context, address, 0, true, noCache));
	}

	/** Shakes for an action (/content/Shake): the status's actions hold what was drawn. */
	public static LoadResult loadShake(Context context, ActionItem action) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/content/Shake." + ServerConfig.extension
				+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + ServerConfig.getCommonParams(context);
		// Only the StatusInfo object reaches LoadResult; getJSONObject throws JSONException if the
		// answer lacks it.
		return new LoadResult(HttpClient.request(context, url, 0, true, true).getJSONObject("StatusInfo"));
	}

	/** The images that belong with an image source, from /utility/Images. */
	public static ImageSetInfo loadImages(Context context, String sourceId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/utility/Images." + ServerConfig.extension
				+ "?SourceID=" + java.net.URLEncoder.encode(sourceId == null ? "" : sourceId, "UTF-8")
				+ ServerConfig.getCommonParams(context);
		return new ImageSetInfo(HttpClient.request(context, url, 0, true, true));
	}

	/**
	 * The address of a channel's content list (/content/ContentList) with the action's ids and
	 * parameter, without its paging.
	 */
	public static String listUrl(Context context, ActionItem action) {
		// sourceId and actionParam are inserted as they are, and a "&" always precedes
		// actionParam. Paging is added later by loadListPage.
		return ServerConfig.getServerUrl(context, "") + "/content/ContentList." + ServerConfig.extension
				+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + action.sourceId
				+ "&" + action.actionParam;
	}

	/**
	 * One page of the content list at url: the plus parameters, the page, its size and the common
	 * parameters follow the list's own.
	 */
	public static ContentListResult loadListPage(Context context, String url, String plusParams, int page,
			int noOptimize, int pageSize) throws Exception {
		// The order is url, plusParams, CurrentPage, PageSize, NoOptimize, then the common
		// parameters. plusParams is appended as it is, so it should be empty or begin with "&".
		return new ContentListResult(HttpClient.request(context, url + plusParams + "&CurrentPage=" + page
				+ "&PageSize=" + pageSize + "&NoOptimize=" + noOptimize + ServerConfig.getCommonParams(context),
				0, true, false));
	}

	/** One page (20 items) of the action's content list. */
	public static ContentListResult loadList(Context context, ActionItem action, String plusParams, int page,
			int noOptimize, String extraParams) throws Exception {
		// extraParams joins the list URL ahead of plusParams and paging: loadList(ctx, a, "&x=1",
		// 2, 0, "&y=3") asks for "...&y=3&x=1&CurrentPage=2&PageSize=20&NoOptimize=0".
		return loadListPage(context, listUrl(context, action) + extraParams, plusParams, page, noOptimize, 20);
	}

	/** One page (20 items) of the user's favourites, as FavListTask fetches the first. */
	public static ContentListResult loadFavList(Context context, ActionItem action, int page) throws Exception {
		// The action's parameter opens the query right after "?", and the page size is fixed at
		// 20.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavList." + ServerConfig.extension
				+ "?" + action.actionParam + "&CurrentPage=" + page + "&PageSize=20" + ServerConfig.getCommonParams(context);
		return new ContentListResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * One page of the shops around (/weshop/shoploc/wsloclist) in a district (0 for every
	 * district) whose names hold the keyword.
	 */
	public static ShopListResult loadShopList(Context context, int districtId, String keyword, int page,
			int pageSize) throws Exception {
		// keyword is encoded and so must be non-null; districtId and paging go in as numbers.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist." + ServerConfig.extension
				+ "?districtId=" + districtId + "&keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8")
				+ "&page=" + page + "&pageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new ShopListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of a module's item list (/content/ModuleList); param names the module. */
	public static SearchItemsResult fetchList(Context context, String param, int page, int pageSize)
			throws Exception {
		// param opens the query right after "?", before the paging parameters.
		String url = ServerConfig.getServerUrl(context, "") + "/content/ModuleList." + ServerConfig.extension
				+ "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new SearchItemsResult(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of the comments on the item or shop that params name (/weshop/item/WsCommentList). */
	public static CommentPage getCommentPage(Context context, String params, int page, int pageSize) throws Exception {
		// Pages are numbered through PageIndex here, not CurrentPage as in the content loaders.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsCommentList." + ServerConfig.extension
				+ "?" + params + "&PageIndex=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new CommentPage(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of the comments on the item that params name, with their likes (/weshop/item/WsItemCommentList). */
	public static CommentPage getItemCommentPage(Context context, String params, int page, int pageSize) throws Exception {
		// Differs from getCommentPage only in its path.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemCommentList." + ServerConfig.extension
				+ "?" + params + "&PageIndex=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new CommentPage(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Posts a comment on an item (itemId) or a shop (shopId), or on what params name; a reply
	 * names the user and the comment it answers (0 for none); picIds are the uploaded pictures.
	 */
	public static CommentPostResult addComment(Context context, long itemId, String content, long replyUid, long replyCommentId,
			long shopId, String picIds, String params) throws Exception {
		// content and picIds are encoded and must be non-null. An itemId or shopId of 0 leaves
		// that parameter out: itemId 12 with shopId 0 adds only "&ItemId=12". params is appended
		// as it is, so it should be empty or start with "&".
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + ServerConfig.extension
				+ "?Content=" + java.net.URLEncoder.encode(content, "UTF-8") + "&ReplyUid=" + replyUid
				+ "&ReplyCommentId=" + replyCommentId + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")
				+ (itemId != 0 ? "&ItemId=" + itemId : "") + (shopId != 0 ? "&ShopId=" + shopId : "") + params
				+ ServerConfig.getCommonParams(context);
		return new CommentPostResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the user's orders, pageSize of them (/weshop/order/WsOrderList). */
	public static OrderData getOrders(Context context, String uid, int pageSize, int page) throws Exception {
		// uid is encoded and must be non-null; PageSize comes before PageIndex.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderList." + ServerConfig.extension
				+ "?uid=" + java.net.URLEncoder.encode(uid, "UTF-8") + "&PageSize=" + pageSize + "&PageIndex=" + page
				+ ServerConfig.getCommonParams(context);
		return new OrderData(HttpClient.request(context, url, 0, true, true));
	}

	/** The order that params name, with its products, summary and payment (/weshop/order/WsOrderDetail). */
	public static OrderDetail getOrderDetail(Context context, String params) throws Exception {
		// params opens the query right after "?".
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetail." + ServerConfig.extension
				+ "?" + params + ServerConfig.getCommonParams(context);
		return new OrderDetail(HttpClient.request(context, url, 0, true, true));
	}

	/** The logistics of the order that params name (/weshop/order/WsOrderLogistics). */
	public static LogisticInfo getLogistics(Context context, String params) throws Exception {
		// params opens the query right after "?", as in getOrderDetail.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderLogistics." + ServerConfig.extension
				+ "?" + params + ServerConfig.getCommonParams(context);
		return new LogisticInfo(HttpClient.request(context, url, 0, true, true));
	}

	/**
	 * Evaluates the order's item that params name, with a score (/weshop/order/WsOrderComment): the
	 * evaluation is posted as a comment on the item (itemId, or the one params name), a reply naming
	 * the user and the comment it answers (0 for none); picIds are the uploaded pictures.
	 */
	public static CommentPostResult submitEvaluation(Context context, long itemId, String content, long replyUid,
			long replyCommentId, long shopId, String picIds, String params) throws Exception {
		// Builds the same query as addComment, with the same rules on encoding and zero ids, but
		// sends it to the order comment path.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderComment." + ServerConfig.extension
				+ "?Content=" + java.net.URLEncoder.encode(content, "UTF-8") + "&ReplyUid=" + replyUid
				+ "&ReplyCommentId=" + replyCommentId + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")
				+ (itemId != 0 ? "&ItemId=" + itemId : "") + (shopId != 0 ? "&ShopId=" + shopId : "") + params
				+ ServerConfig.getCommonParams(context);
		return new CommentPostResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Uploads a photo (JPEG data) to /files/camera; the answer names the stored picture. */
	public static PicGroup uploadPic(Context context, byte[] data) throws Exception {
		// The query holds only the common parameters; the bytes go to HttpClient.post with the
		// image/jpeg type.
		String url = ServerConfig.getServerUrl(context, "") + "/files/camera." + ServerConfig.extension + "?"
				+ ServerConfig.getCommonParams(context);
		return new PicGroup(HttpClient.post(context, url, data, "image/jpeg", 60, true));
	}

	/** Deletes the user's own comment (/weshop/item/WsCommentDelete). */
	public static LoadResult deleteComment(Context context, long commentId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + ServerConfig.extension
				+ "?commentId=" + commentId + ServerConfig.getCommonParams(context);
		// As in loadShake, only StatusInfo reaches LoadResult.
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	/** Removes an item from the user's favourites (/weshop/item/WsUserFavDel). */
	public static FavActionResult removeFavorite(Context context, long itemId, long groupId) throws Exception {
		// The group id travels as gid next to ItemId.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel." + ServerConfig.extension
				+ "?ItemId=" + itemId + "&gid=" + groupId + ServerConfig.getCommonParams(context);
		return new FavActionResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A shop's full information by its key (/weshop/shop/WsShopInfo). */
	public static ShopInfoResult getShopInfo(Context context, String key) throws Exception {
		// key is encoded and must be non-null.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/shop/WsShopInfo." + ServerConfig.extension
				+ "?key=" + java.net.URLEncoder.encode(key, "UTF-8") + ServerConfig.getCommonParams(context);
		return new ShopInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of the user's friends' dynamics (/weshop/user/WsFriendDynamic). */
	public static FriendDynamicResult fetchFriendDynamics(Context context, int page, int pageSize) throws Exception {
		// Uses CurrentPage and PageSize, like the content lists.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic." + ServerConfig.extension
				+ "?CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The logged-in user's page (/weshop/user/WsUserInfo). */
	public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
		// The query consists only of the common parameters.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + ServerConfig.extension
				+ "?" + ServerConfig.getCommonParams(context);
		return new UserInfoResponse(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * One page of a user's home page (/weshop/user/WsHomePage); params name the user ("&hpUid=")
	 * and the tab ("&kid="), none the logged-in user's first tab.
	 */
	public static HomePageInfo getHomePageInfo(Context context, String params, int page, int pageSize) throws Exception {
		// params goes through queryPart, so "hpUid=3" and "&hpUid=3" give the same query.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsHomePage." + ServerConfig.extension
				+ "?CurrentPage=" + page + "&PageSize=" + pageSize + queryPart(params) + ServerConfig.getCommonParams(context);
		return new HomePageInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** Requests the page of a home page's follow link (a path with its query), ending the follow. */
	public static UnfollowResult unfollow(Context context, String link) throws Exception {
		// link is a path on the default server. Without a "?" one is added; with one, the common
		// parameters follow its query, so "/f?uid=5" becomes server + "/f?uid=5" plus the common
		// parameters.
		String url = ServerConfig.getServerUrl(context, "") + link + (link.indexOf('?') < 0 ? "?" : "")
				+ ServerConfig.getCommonParams(context);
		return new UnfollowResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The user's cart by seller (/weshop/cart/WsCartList). */
	public static CartResult loadCart(Context context) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/cart/WsCartList." + ServerConfig.extension
				+ "?" + ServerConfig.getCommonParams(context);
		return new CartResult(HttpClient.request(context, url, 0, true, true));
	}

	/** Sets the count of a cart entry (/weshop/cart/WsCartUpdate). */
	public static LoadResult changeCartCount(Context context, long cartId, int count) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/cart/WsCartUpdate." + ServerConfig.extension
				+ "?CartId=" + cartId + "&Count=" + count + ServerConfig.getCommonParams(context);
		// The count is sent as given, and only StatusInfo reaches LoadResult.
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	/** Removes an entry from the cart (/weshop/cart/WsCartDelete). */
	public static LoadResult deleteCartItem(Context context, long cartId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/cart/WsCartDelete." + ServerConfig.extension
				+ "?CartId=" + cartId + ServerConfig.getCommonParams(context);
		// Only StatusInfo reaches LoadResult, as in changeCartCount.
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	/** The user's receiver addresses (/weshop/user/WsReceiverList). */
	public static ReceiverAddress getReceiverAddresses(Context context) throws Exception {
		// The query consists only of the common parameters.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + ServerConfig.extension
				+ "?" + ServerConfig.getCommonParams(context);
		return new ReceiverAddress(HttpClient.request(context, url, 0, true, true));
	}

	/** The cities under a parent code, 1 for the provinces (/weshop/user/WsCityList). */
	public static CityListResponse getCityList(Context context, int parentCode) throws Exception {
		// The parent code is sent as a number, and each level of cities is a separate request.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsCityList." + ServerConfig.extension
				+ "?ParentCode=" + parentCode + ServerConfig.getCommonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** Saves a receiver address the user changed, under its id (/weshop/user/WsReceiverAdd). */
	public static LoadResult submitReceiverAddress(Context context, ReceiverInfo info) throws Exception {
		// Province, City, District, areaCode, phoneNumber, phoneExt and IsDefault go in as they
		// are. postCode, address, name and phone are encoded and must be non-null.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.extension
				+ "?ReceiverId=" + info.id + "&Province=" + info.province + "&City=" + info.cityId + "&District="
				+ info.areaId + "&postCode=" + java.net.URLEncoder.encode(info.postCode, "UTF-8") + "&address="
				+ java.net.URLEncoder.encode(info.address, "UTF-8") + "&receiverName="
				+ java.net.URLEncoder.encode(info.name, "UTF-8") + "&mobileNumber="
				+ java.net.URLEncoder.encode(info.phone, "UTF-8") + "&areaCode=" + info.areaCode + "&phoneNumber="
				+ info.phoneNumber + "&phoneExt=" + info.phoneExt + "&IsDefault=" + info.isDefault
				+ ServerConfig.getCommonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	/** The order to be made of the cart entries that params name (/weshop/order/WsOrderCartInfo). */
	public static OrderCartData loadOrderCart(Context context, String params) throws Exception {
		// params opens the query right after "?".
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCartInfo." + ServerConfig.extension
				+ "?" + params + ServerConfig.getCommonParams(context);
		return new OrderCartData(HttpClient.request(context, url, 0, true, true));
	}

	/** The order of an item bought now, which params name (/weshop/order/WsOrderInfo). */
	public static OrderSubmitInfo loadOrderInfo(Context context, String params) throws Exception {
		// params opens the query right after "?", as in loadOrderCart.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderInfo." + ServerConfig.extension
				+ "?" + params + ServerConfig.getCommonParams(context);
		return new OrderSubmitInfo(HttpClient.request(context, url, 0, true, true));
	}

	/** The freight and the usable points of an item bought now, for a count and a receiver (/weshop/order/WsOrderPrice). */
	public static PriceQueryResult queryPrice(Context context, String itemCode, int count, long receiverId, long skuId)
			throws Exception {
		// itemCode is encoded and must be non-null; count, receiverId and skuId go in as numbers.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPrice." + ServerConfig.extension
				+ "?ItemCode=" + java.net.URLEncoder.encode(itemCode, "UTF-8") + "&BuyCount=" + count + "&ReceiverId="
				+ receiverId + "&SkuId=" + skuId + ServerConfig.getCommonParams(context);
		return new PriceQueryResult(HttpClient.request(context, url, 0, true, true));
	}
}
