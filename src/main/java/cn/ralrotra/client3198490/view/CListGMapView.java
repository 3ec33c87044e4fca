/*
 * Runs a screen whose map view is built in code and placed in a frame of the layout. The screen's
 * title comes from the ActionItem passed in the intent, and the items are drawn by a
 * GMapController that is refreshed once every field is set. The activity forwards its resume,
 * pause and destroy calls to the map view. A location client is connected on create and
 * disconnected on destroy. Listeners and the controller reach the map, the location button, the
 * client and the my-location flag through the static accessors.
 */
package cn.ralrotra.client3198490.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.ActionItem;
import unnamed.GMapBackClickListener;
import unnamed.GMapController;
import unnamed.InfoWindowAdapter;
import unnamed.MapTouchListener;
import unnamed.MyLocationClickListener;
import unnamed.ReloadClickListener;

/**
 * A channel's items on the Google map, each a marker with its title in an info window. The head
 * bar closes the screen and reloads the items; the button at the bottom turns the my-location
 * layer on and off.
 */
public class CListGMapView extends Activity {
	/**
	 * Public and created with the activity, so work posted to it runs on the activity's main
	 * thread.
	 */
	public Handler handler = new Handler();
	public GMapController mapController;
	private MapView mapView;
	private GoogleMap map;
	private Button locationButton;
	/**
	 * Starts false and is changed only by setMyLocationOn, which records the state but does not
	 * itself switch the map's layer.
	 */
	private boolean myLocationOn;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clist_gmap);
		// The intent must carry a serializable ActionItem under the key "ActionItem", because the
		// next line reads its title at once.
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.gmap_title)).setText(action.title);
		mapView = new MapView(this);
		// The map view is built in code, so it gets the saved state before it is added to the
		// frame or its map is read.
		mapView.onCreate(savedInstanceState);
		((FrameLayout) findViewById(R.id.gmap_container)).addView(mapView);
		// The map is read once and kept: the info window adapter and the accessor hand out this
		// same instance.
		map = mapView.getMap();
		map.setInfoWindowAdapter(new InfoWindowAdapter(this));
		mapView.setOnTouchListener(new MapTouchListener(this));
		findViewById(R.id.gmap_back).setOnClickListener(new GMapBackClickListener(this));
		findViewById(R.id.gmap_reload).setOnClickListener(new ReloadClickListener(this));
		locationButton = (Button) findViewById(R.id.gmap_locate);
		locationButton.setOnClickListener(new MyLocationClickListener(this));
		locationClient = new LocationClient(this);
		locationClient.connect();
		// The controller is built and refreshed only after every field the accessors expose has
		// been set.
		mapController = new GMapController(this, action);
		mapController.refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		// The map view pauses before the activity does, the reverse of the order in onResume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The client disconnects before the map view is destroyed, and both happen before the
		// activity's own teardown.
		locationClient.disconnect();
		mapView.onDestroy();
		super.onDestroy();
	}

	/** Whether the GPS or the network may give the device's location. */
	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough; for example, GPS off and network on gives true, and only both
		// off gives false.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static Button getLocationButton(CListGMapView view) {
		return view.locationButton;
	}

	public static boolean isMyLocationOn(CListGMapView view) {
		return view.myLocationOn;
	}

	/**
	 * Returns the value it stored, so a caller can set and test the flag in one expression.
	 */
	public static boolean setMyLocationOn(CListGMapView view, boolean on) {
		view.myLocationOn = on;
		return on;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
