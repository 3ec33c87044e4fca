/*
 * Builds a map screen for one channel action. setData creates or reuses the process-wide map
 * manager, inflates the layout and puts a new MapView with a location overlay into the map
 * container. It then wires the locate button and the activity's lifecycle listeners, shows a
 * loading dialog and starts MapLoadTask on a new thread. The static getters and setters let those
 * helper classes read and write this view's state, such as the page data, the overlay, the
 * selected index and the locating flag. setData must run before any of them, because the fields
 * they return are only set there.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ContentListResult;
import unnamed.LoadingDialog;
import unnamed.LocationReceiver;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapLoadTask;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.NetworkErrorListener;
import unnamed.PoiOverlay;

/**
 * A channel's items as points on the map: tapping a point shows its title, tapping it again opens
 * the item. The button at the bottom turns following the user's location on and off. The map
 * pauses, resumes, saves its state and is destroyed with the activity.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Static, so it holds the map of whichever CListMapView last ran setData, and getMapView
	 * returns that one map to every caller.
	 */
	private static MapView mapView;
	/**
	 * Static and changed only through setPopupView; it stays null until something stores a view.
	 */
	private static View popupView;

	private BaseActivity activity;
	private ActionItem request;
	private ContentListResult pageData;
	private MapController mapController;
	private PoiOverlay overlay;
	/**
	 * Handed out through getOverlayItems; nothing in this class adds to it, so its contents come
	 * from the callers of that getter.
	 */
	private ArrayList overlayItems = new ArrayList();
	/**
	 * Starts at -1, before any index is stored through setSelectedIndex.
	 */
	private int selectedIndex = -1;
	private LocationClient locationClient;
	/**
	 * One instance per view, returned by getLocationData; nothing here replaces it.
	 */
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private Button locateButton;
	/**
	 * False until setLocating changes it.
	 */
	private boolean locating;
	/**
	 * Created on the thread that builds the view, so work posted to it from the loading thread
	 * runs on that thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;

	public CListMapView(Context context) {
		super(context);
	}

	/** Builds the map for the channel's action and fetches its items. */
	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.request = action;
		// The manager lives on the application object, so only the first map view in the process
		// creates and initialises it, and later views share it.
		if (MyApplication.instance.mapManager == null) {
			MyApplication.instance.mapManager = new BMapManager(activity.getApplicationContext());
			MyApplication.instance.mapManager.init(activity.getString(R.string.map_key), new NetworkErrorListener());
		}
		// Must come before the findViewById calls below, which look up views in this inflated
		// layout.
		inflate(activity, R.layout.clist_map, this);
		// A fresh MapView on every call, stored in the static field that getMapView returns.
		mapView = new MapView(activity);
		((FrameLayout) findViewById(R.id.map_container)).addView(mapView);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		// Adding to the map's own overlay list is what makes the location overlay draw on this
		// map.
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new LocationReceiver(this));
		locateButton = (Button) findViewById(R.id.map_locate);
		// The toggle listener gets this view, so it can read and set the locating flag through the
		// static accessors.
		locateButton.setOnClickListener(new LocationToggleListener(this));
		// Each listener is built around this view, so it can reach the map and the location client
		// through the static accessors.
		BaseActivity.setLifecycleListeners(activity, new CListMapPauseHelper(this), new MapResumeListener(this),
				new MapSaveStateListener(this), new CListMapRestoreHelper(this), new MapDestroyListener(this));
		// Stored in a field so the loading task can reach it through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		// The fetch runs off the UI thread, and it starts last, after every field its task can
		// read has been set.
		new Thread(new MapLoadTask(this)).start();
	}

	/** Locating uses GPS and the map's coordinates. */
	public static void configureLocation(CListMapView view) {
		// Sets a new option on the view's location client, so it must run after setData has
		// created that client.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		view.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	/**
	 * Like the other setters, it returns the value stored so that a caller can assign and use it
	 * in one expression.
	 */
	public static View setPopupView(View view) {
		popupView = view;
		return view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListMapView view) {
		return view.request;
	}

	public static ContentListResult getPageData(CListMapView view) {
		return view.pageData;
	}

	public static ContentListResult setPageData(CListMapView view, ContentListResult pageData) {
		view.pageData = pageData;
		return pageData;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CListMapView view) {
		return view.progressDialog;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static PoiOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static PoiOverlay setOverlay(CListMapView view, PoiOverlay overlay) {
		view.overlay = overlay;
		return overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static int setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
		return index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static boolean setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
		return locating;
	}
}
