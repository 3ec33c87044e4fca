/*
 * Builds an item's detail page from data that was fetched already. setData wires every widget,
 * listener and background thread, shows the comments tab and then starts WeShopDetailLoader. The
 * many listener and task classes share the page's state through the static getters and setters,
 * each of which takes the view as its first argument. The price shown comes from priceHolder,
 * which selectSku replaces. The total is worked out again through PriceUpdateListener whenever the
 * count or the sku changes. Loaded comments arrive through showComments, which on success replaces
 * detail.comments.
 */
package cn.ralrotra.client3198490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.AutoGallery;
import cn.ralrotra.client3198490.component.BuyCounter;

import unnamed.ActionItem;
import unnamed.CancelTasksCallback;
import unnamed.CommentListAdapter;
import unnamed.CommentPage;
import unnamed.DetailCommentTask;
import unnamed.DetailFetchTask;
import unnamed.DetailLinkClickListener;
import unnamed.DetailBuyClickListener;
import unnamed.WeShopDetailCommentsTabListener;
import unnamed.FavClickListener;
import unnamed.ImageGalleryAdapter;
import unnamed.LoadingDialog;
import unnamed.PriceInfo;
import unnamed.PriceUpdateListener;
import unnamed.WeShopDetailCommentSendClickListener;
import unnamed.WeShopDetailShareClickListener;
import unnamed.ShopOwnerClickListener;
import unnamed.ShopHomeClickListener;
import unnamed.ShopImageLoadRunnable;
import unnamed.ShopLinkClickListener;
import unnamed.ShopMenuItem;
import unnamed.ShopContactClickListener;
import unnamed.ShopLinkActionClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopThirdItemClickListener;
import unnamed.ShopFirstItemClickListener;
import unnamed.DetailGalleryTouchListener;
import unnamed.SkuCheckedChangeListener;
import unnamed.SkuInfo;
import unnamed.TouchDispatchListener;
import unnamed.WeShopAlbumItemClickListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailData;
import unnamed.WeShopDetailExpandListener;
import unnamed.WeShopDetailImageGridAdapter;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailDescriptionTabListener;
import unnamed.WeShopDetailShopTabListener;

/**
 * An item's detail page: its pictures (stepping by themselves), title and price; the buy panel
 * with the item's choices (skus), the count and the total; who liked it (favourites); and three
 * tabs: the first comments with the box to write one (0), the description with the detail link
 * (1) and the shop with its links, pictures and menu (2).
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WeShopDetailData detail;
	/**
	 * Posts to the looper of the thread that constructs the view; tasks and threads reach it
	 * through getUiHandler.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager;
	/**
	 * Both task fields stay null until something assigns them through the setters.
	 */
	private DetailFetchTask detailTask;
	private DetailCommentTask commentTask;
	private ScrollView scrollView;
	private AutoGallery gallery;
	private Thread scroller;
	/**
	 * These two flags are read and written only through isReverse, setReverse and setPaused;
	 * nothing in this class acts on them itself.
	 */
	private boolean reverse;
	private boolean paused;
	private TextView priceText;
	private View expandView;
	private ImageView expandArrow;
	/**
	 * A Boolean object starting at TRUE, so the buy panel begins closed.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean animating;
	private BuyCounter buyCounter;
	private TextView totalPriceText;
	/**
	 * The unit price that totals are worked from: the item's own price at first, then the price of
	 * the chosen sku.
	 */
	private PriceInfo priceHolder;
	/**
	 * Stays 0 until selectSku runs, which happens only for items with at least one sku.
	 */
	private long skuId;
	private ImageView favIcon;
	private View favLayout;
	private TextView favCountText;
	private GridView favGrid;
	private WeShopDetailImageGridAdapter favAdapter;
	private View moreFavView;
	/**
	 * Tab headers and their pages are parallel arrays indexed 0 for comments, 1 for description
	 * and 2 for shop, matching setTab.
	 */
	private TextView[] tabs = new TextView[3];
	private View[] tabPages = new View[3];
	private ListView commentList;
	private CommentListAdapter commentAdapter;
	private View loadingView;
	private TextView emptyText;
	private EditText commentEdit;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;
	private ImageView shopLogo;
	private TextView shopName;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/**
	 * Shows the detail that the launch task fetched, and starts loading its first comments.
	 */
	public void setData(BaseActivity activity, ActionItem actionItem, WeShopDetailData detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		// The detail also gets a reference to the action, so code that holds only the detail can
		// reach it.
		detail.actionItem = actionItem;
		// An empty page stands in until comments load, so setTab can read detail.comments without
		// a null check; its items may still be null, which setTab checks.
		if (detail.comments == null) {
			detail.comments = new CommentPage();
		}
		loadingDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Every findViewById call below depends on this inflation having happened first.
		LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this);
		scrollView = (ScrollView) findViewById(R.id.detail_scroll);
		activity.setHeaderTitle(detail.item.title, null);
		// Every touch on the activity's content layout now passes through
		// DetailGalleryTouchListener first.
		activity.contentLayout.setOndispatchTouchEvent(new TouchDispatchListener(new DetailGalleryTouchListener(this)));
		// Registers this page's task cancelling with the activity.
		activity.addCancelable(new CancelTasksCallback(this));

		gallery = (AutoGallery) findViewById(R.id.detail_gallery);
		gallery.setAdapter(new ImageGalleryAdapter(this, detail.item.images));
		gallery.setOnItemClickListener(new WeShopAlbumItemClickListener(this));
		// With one picture or none there is nothing to step, so no thread starts and getScroller
		// returns null; the thread is a daemon, so it never keeps the virtual machine from
		// exiting.
		if (detail.item.images.size() > 1) {
			scroller = new Thread(new WeShopDetailAutoScroller(this));
			scroller.setDaemon(true);
			scroller.start();
		}
		((TextView) findViewById(R.id.detail_title)).setText(detail.item.title);
		priceText = (TextView) findViewById(R.id.detail_price);
		// Starts from the item's own price; selectSku replaces it.
		priceHolder = detail.item.price;
		priceText.setText(priceHolder.getText());

		findViewById(R.id.detail_buy).setOnClickListener(new DetailBuyClickListener(this));
		expandView = findViewById(R.id.detail_expand);
		expandArrow = (ImageView) findViewById(R.id.detail_expand_arrow);
		expandArrow.setOnClickListener(new WeShopDetailExpandListener(this));
		buyCounter = (BuyCounter) findViewById(R.id.detail_counter);
		totalPriceText = (TextView) findViewById(R.id.detail_total);
		// One listener instance serves the counter and the first total below; selectSku makes a
		// fresh one for the same job.
		PriceUpdateListener priceListener = new PriceUpdateListener(this);
		buyCounter.setPriceListener(priceListener);
		RadioGroup skuGroup = (RadioGroup) findViewById(R.id.detail_skus);
		for (int i = 0; i < detail.item.skus.size(); i++) {
			RadioButton button = new RadioButton(activity);
			// Ids run from 1, so the sku at index i has id i + 1 and check(1) picks the first sku.
			button.setId(i + 1);
			button.setText(((SkuInfo) detail.item.skus.get(i)).name);
			skuGroup.addView(button);
		}
		// The listener is set before the check below, so checking the first sku goes through
		// SkuCheckedChangeListener just as a tap would.
		skuGroup.setOnCheckedChangeListener(new SkuCheckedChangeListener(this));
		if (detail.item.skus.size() > 0) {
			skuGroup.check(1);
		}
		// Works out the total once for the counter's starting value, whether or not a sku was
		// checked.
		priceListener.onCountChanged(buyCounter.getValue());

		favIcon = (ImageView) findViewById(R.id.detail_fav_icon);
		favIcon.setImageResource(detail.item.favorited ? 2130837702 : 2130837745);
		favIcon.setOnClickListener(new FavClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new WeShopDetailShareClickListener(this));
		favLayout = findViewById(R.id.detail_fav_layout);
		favCountText = (TextView) findViewById(R.id.detail_fav_count);
		favGrid = (GridView) findViewById(R.id.detail_fav_grid);
		moreFavView = findViewById(R.id.detail_fav_more);
		// Needs favCountText, so it must come after the lookups above.
		updateFavView(this);
		// Shows a grid of the users who liked the item; with no such users the whole section is
		// hidden instead.
		if (detail.item.favUsers.size() > 0) {
			favAdapter = new WeShopDetailImageGridAdapter(this, detail.item.favUsers);
			favGrid.setAdapter(favAdapter);
			// More than six likes shows the "more" view: a favCount of 7 shows it and 6 hides it.
			// favCount is compared here, not the size of favUsers.
			moreFavView.setVisibility(detail.item.favCount > 6 ? View.VISIBLE : View.GONE);
		} else {
			favLayout.setVisibility(View.GONE);
		}

		tabs[0] = (TextView) findViewById(R.id.detail_tab_comments);
		tabs[1] = (TextView) findViewById(R.id.detail_tab_description);
		tabs[2] = (TextView) findViewById(R.id.detail_tab_shop);
		tabPages[0] = findViewById(R.id.detail_comments);
		tabPages[1] = findViewById(R.id.detail_description_layout);
		tabPages[2] = findViewById(R.id.detail_shop_layout);
		tabs[0].setOnClickListener(new WeShopDetailCommentsTabListener(this));
		tabs[1].setOnClickListener(new WeShopDetailDescriptionTabListener(this));
		tabs[2].setOnClickListener(new WeShopDetailShopTabListener(this));

		commentList = (ListView) findViewById(R.id.detail_comment_list);
		loadingView = findViewById(R.id.detail_comment_loading);
		emptyText = (TextView) findViewById(R.id.detail_comment_empty_text);
		commentEdit = (EditText) findViewById(R.id.detail_comment_edit);
		// Comments tab: the list, its placeholder, the empty text and the send box.
		findViewById(R.id.detail_comment_send).setOnClickListener(new WeShopDetailCommentSendClickListener(this));

		((TextView) findViewById(R.id.detail_description)).setText(detail.item.description);
		TextView link = (TextView) findViewById(R.id.detail_link);
		// Without a detail link, the link text is hidden and gets no listener.
		if (detail.detailLink != null) {
			link.setText(detail.detailLink.name);
			link.setOnClickListener(new DetailLinkClickListener(this));
		} else {
			link.setVisibility(View.GONE);
		}

		shopLogo = (ImageView) findViewById(R.id.detail_shop_logo);
		shopName = (TextView) findViewById(R.id.detail_shop_name);
		// Without a shop, only the shop header is hidden; its page stays in tabPages, and setTab
		// keeps it hidden unless tab 2 is asked for.
		if (detail.shop != null) {
			shopName.setText(detail.shop.name);
			// The logo and the name each get their own instance of the same listener type.
			shopLogo.setOnClickListener(new ShopLinkActionClickListener(this));
			shopName.setOnClickListener(new ShopLinkActionClickListener(this));
			findViewById(R.id.detail_shop_link).setOnClickListener(new ShopLinkClickListener(this));
			findViewById(R.id.detail_shop_home).setOnClickListener(new ShopHomeClickListener(this));
			findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopOwnerClickListener(this));
			findViewById(R.id.detail_shop_contact).setOnClickListener(new ShopContactClickListener(this));
			findViewById(R.id.detail_shop_pictures).setOnClickListener(new ShopPicturesClickListener(this));
			int[] menuIds = { R.id.detail_shop_menu1, R.id.detail_shop_menu2, R.id.detail_shop_menu3 };
			View.OnClickListener[] menuListeners = { new ShopFirstItemClickListener(this),
					new ShopSecondItemClickListener(this), new ShopThirdItemClickListener(this) };
			// Three fixed menu slots are filled from menuItems in order: with two items the third
			// slot is hidden, and any item past the third is never shown.
			for (int i = 0; i < menuIds.length; i++) {
				TextView menu = (TextView) findViewById(menuIds[i]);
				if (i < detail.menuItems.size()) {
					menu.setText(((ShopMenuItem) detail.menuItems.get(i)).name);
					menu.setOnClickListener(menuListeners[i]);
				} else {
					menu.setVisibility(View.GONE);
				}
			}
			// The shop image loads on its own thread, and only when a shop exists.
			new Thread(new ShopImageLoadRunnable(this)).start();
		} else {
			tabs[2].setVisibility(View.GONE);
		}
		// Tab 0 is shown first, before the comment loader starts.
		setTab(0);
		// Comment loading begins last, once every widget it may touch is in place.
		new WeShopDetailLoader(this, detail).load();
	}

	/** Shows one of the tabs: 0 the comments, 1 the description, 2 the shop. */
	public void setTab(int tab) {
		// Every page is set on each call, so exactly one page shows for a tab from 0 to 2; any
		// other value hides all three.
		for (int i = 0; i < tabs.length; i++) {
			tabPages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
			// The chosen header turns rgb(208, 48, 48) and the others turn dark gray.
			tabs[i].setTextColor(i == tab ? Color.rgb(0xd0, 0x30, 0x30) : Color.DKGRAY);
		}
		// The placeholder is hidden only when comments are already held; otherwise it is left as
		// it was, so a load in progress keeps showing it.
		if (tab == 0 && detail.comments.items != null && detail.comments.items.size() > 0) {
			loadingView.setVisibility(View.GONE);
		}
	}

	/** Makes a sku the chosen one: its price becomes the item's price. */
	public static void selectSku(WeShopDetailPageView view, SkuInfo sku) {
		// Order matters: priceHolder must change before the total is worked out below, or the
		// total would still use the old price.
		view.skuId = sku.skuId;
		view.priceHolder = sku.price;
		view.priceText.setText(sku.price.getText());
		// Works out the total again for the current count with the new unit price.
		new PriceUpdateListener(view).onCountChanged(view.buyCounter.getValue());
	}

	/** Shows how many people like the item. */
	public static void updateFavView(WeShopDetailPageView view) {
		// favCount fills the format argument of the detail_fav_count string.
		view.favCountText.setText(view.activity.getString(R.string.detail_fav_count, view.detail.item.favCount));
	}

	/** Shows the comments that the comment task fetched, or why there are none. */
	public static void showComments(WeShopDetailPageView view, CommentPage page) {
		// On failure, the status message shows in the empty text and detail.comments keeps its
		// earlier page.
		if (!page.status.success) {
			view.emptyText.setText(page.status.message);
			return;
		}
		// On success the page replaces detail.comments even when it is empty, so a later setTab
		// sees its items.
		view.detail.comments = page;
		if (page.items.size() > 0) {
			view.commentList.setVisibility(View.VISIBLE);
			view.loadingView.setVisibility(View.GONE);
			// A new adapter is built for each page shown, which replaces the list's contents.
			view.commentAdapter = new CommentListAdapter(view, page.items);
			view.commentList.setAdapter(view.commentAdapter);
		} else {
			// With an empty page, the list is left as it was and the empty text says there are no
			// comments.
			view.emptyText.setText(R.string.comment_empty);
		}
	}

	/** Shows the shop's logo and name as its full information gives them. */
	public static void showShop(WeShopDetailPageView view, String name, String logoUrl) {
		// An empty name keeps the one set from detail.shop in setData; name must not be null,
		// because equals is called on it.
		if (!name.equals("")) {
			view.shopName.setText(name);
		}
		// One size of 48 dp, converted to pixels, serves as both width and height, for the image
		// URL and for the loaded image.
		int size = unnamed.AppUtils.dpToPx(view.activity, 48);
		view.activity.imageLoader.loadImage(view.activity, unnamed.ApiClient.buildImageUrl(view.activity, logoUrl, size, size),
				view.shopLogo, size, size, null, 0);
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// With a null listener, OK only dismisses the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static void showToast(WeShopDetailPageView view, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static WeShopDetailData getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static unnamed.ItemInfo getProduct(WeShopDetailPageView view) {
		return view.detail.item;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static DetailFetchTask getDetailTask(WeShopDetailPageView view) {
		return view.detailTask;
	}

	public static DetailFetchTask setDetailTask(WeShopDetailPageView view, DetailFetchTask task) {
		return view.detailTask = task;
	}

	public static DetailCommentTask getCommentTask(WeShopDetailPageView view) {
		return view.commentTask;
	}

	public static DetailCommentTask setCommentTask(WeShopDetailPageView view, DetailCommentTask task) {
		return view.commentTask = task;
	}

	public static AutoGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	/** The thread that steps the gallery, or null when the item has one picture. */
	public static Thread getScroller(WeShopDetailPageView view) {
		return view.scroller;
	}

	public static boolean hasPictureGallery(WeShopDetailPageView view) {
		// False when there is no gallery yet or when its adapter holds no pictures.
		return view.gallery != null && view.gallery.getCount() > 0;
	}

	public static boolean isReverse(WeShopDetailPageView view) {
		return view.reverse;
	}

	public static boolean setReverse(WeShopDetailPageView view, boolean reverse) {
		return view.reverse = reverse;
	}

	public static boolean setPaused(WeShopDetailPageView view, boolean paused) {
		return view.paused = paused;
	}

	public static View getExpandView(WeShopDetailPageView view) {
		return view.expandView;
	}

	public static ImageView getExpandArrow(WeShopDetailPageView view) {
		return view.expandArrow;
	}

	/** True while the buy panel is closed, so that the next tap opens it. */
	public static Boolean getCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static Boolean setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		return view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static boolean setAnimating(WeShopDetailPageView view, boolean animating) {
		return view.animating = animating;
	}

	/** Scrolls the page by the offset, as the buy panel opens or closes. */
	public static void setScrollOffset(WeShopDetailPageView view, int offset) {
		// Scrolls relative to the current position; a negative offset scrolls up.
		view.scrollView.scrollBy(0, offset);
	}

	public static BuyCounter getBuyCounter(WeShopDetailPageView view) {
		return view.buyCounter;
	}

	/**
	 * Read from the counter afresh on every call.
	 */
	public static int getCount(WeShopDetailPageView view) {
		return view.buyCounter.getValue();
	}

	public static PriceInfo getPriceHolder(WeShopDetailPageView view) {
		return view.priceHolder;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.totalPriceText;
	}

	public static ImageView getFavIcon(WeShopDetailPageView view) {
		return view.favIcon;
	}

	public static View getFavLayout(WeShopDetailPageView view) {
		return view.favLayout;
	}

	public static GridView getFavGrid(WeShopDetailPageView view) {
		return view.favGrid;
	}

	public static WeShopDetailImageGridAdapter getFavAdapter(WeShopDetailPageView view) {
		return view.favAdapter;
	}

	public static WeShopDetailImageGridAdapter setFavAdapter(WeShopDetailPageView view, WeShopDetailImageGridAdapter adapter) {
		return view.favAdapter = adapter;
	}

	public static View getMoreFavView(WeShopDetailPageView view) {
		return view.moreFavView;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static CommentListAdapter setCommentAdapter(WeShopDetailPageView view, CommentListAdapter adapter) {
		return view.commentAdapter = adapter;
	}

	/** What shows in place of the comments while they load or when there are none. */
	public static View getLoadingView(WeShopDetailPageView view) {
		return view.loadingView;
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static EditText getCommentEdit(WeShopDetailPageView view) {
		return view.commentEdit;
	}

	/** The item the comments are on. */
	public static long getCommentTargetId(WeShopDetailPageView view) {
		// Comments are tied to the item's id, not to the action.
		return view.detail.item.itemId;
	}

	/** "@name:", put before a reply; a comment whose text lost it is no reply. */
	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	/** The "@name:" that a reply starts with. */
	public static String setReplyPrefix(WeShopDetailPageView view, String prefix) {
		return view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static long setReplyUserId(WeShopDetailPageView view, long id) {
		return view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static long setReplyCommentId(WeShopDetailPageView view, long id) {
		return view.replyCommentId = id;
	}
}
