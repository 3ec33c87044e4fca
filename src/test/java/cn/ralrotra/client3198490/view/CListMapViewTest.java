/*
 * Tests the map list that MAP_LIST actions place in BaseActivity, using the Baidu map SDK and a
 * stub server fed from maps-data.json. Places become an overlay of markers. A first tap on a
 * marker opens a popup with the place's title, and a second tap starts MapCardActivity with the
 * place's MapItem; the card shows the merchant's details and dials its number. A locate button
 * follows the device location and turns tracking off again. Server failures show alert messages,
 * while a missing network is reported by the SDK as a toast.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MapCardActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MapItem;

@RunWith(RobolectricTestRunner.class)
public class CListMapViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("maps-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Returns the controller already set up, so callers take the activity with get.
	 */
	static ActivityController<BaseActivity> openMap(String param) {
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.MAP_LIST;
		action.actionParam = param;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	/** A tap just above the map's centre, where the marker of the point in the centre stands. */
	static void tapCentre() {
		// getMapView takes no view, so it reads a map held by the class rather than by one
		// instance.
		MapView map = CListMapView.getMapView();
		long now = SystemClock.uptimeMillis();
		// Four pixels above centre; down and up at the same instant make a tap.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f - 4, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 4, 0));
	}

	/** Opens the map of the places and taps the first place twice; gives the intent that opened. */
	static Intent openFirstPlace(BaseActivity activity) {
		CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
		// The overlay exists only after the places are loaded, so it is the sign to start tapping.
		TestSupport.waitFor(() -> CListMapView.getOverlay(view) != null);
		tapCentre();
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Bund Tea House", ((TextView) CListMapView.getPopupView().findViewById(R.id.id_d8)).getText().toString());
		// A second tap on the same marker starts the card activity.
		tapCentre();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void placesAreMarkedOnTheMapAndASecondTapOpensTheMapCard() {
		BaseActivity activity = openMap("ChannelId=places").get();
		Intent opened = openFirstPlace(activity);
		// The SDK keeps coordinates in E6 form, so 31.24 degrees is 31240000; the view is expected
		// to set zoom 14 for the places.
		assertEquals(31240000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(14, CListMapView.getMapView().getZoomLevel());
		assertEquals(MapCardActivity.class.getName(), opened.getComponent().getClassName());
		// The card gets the whole place as a serializable extra under the key mapitem.
		assertEquals("021-63210001", ((MapItem) opened.getSerializableExtra("mapitem")).phone);
	}

	@Test
	public void aPlaceWithoutCoordinatesLeavesEachMarkerItsOwnTitle() {
		CListMapView view = (CListMapView) openMap("ChannelId=gap").get().contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> CListMapView.getOverlay(view) != null);
		tapCentre();
		// The centre marker must carry the title of its own place, Third, even though another
		// place of the gap channel has no coordinates.
		assertEquals("Third", ((TextView) CListMapView.getPopupView().findViewById(R.id.id_d8)).getText().toString());
	}

	@Test
	public void mapCardShowsTheMerchantAndDialsItsNumber() {
		Intent opened = openFirstPlace(openMap("ChannelId=places").get());
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, opened).setup().get();
		// The address is waited for, so the card may fill its fields after it is created.
		TestSupport.waitFor(() -> "12 Zhongshan East 1st Rd".equals(MapCardActivity.getAddressView(card).getText().toString()));
		assertEquals("09:00-22:00", MapCardActivity.getInTimeView(card).getText().toString());
		assertEquals("Bund Tea House", ((TextView) card.findViewById(R.id.head_title)).getText().toString());
		// The action area dials the number from the MapItem as a tel URI.
		MapCardActivity.getActionArea(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-63210001", dial.getData().toString());
	}

	@Test
	public void locateButtonFollowsTheDevicesLocationAndTurnsOff() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		// Only a last known location at 31.2, 121.5 is set; the locate button is expected to pick
		// it up.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		BaseActivity activity = openMap("ChannelId=places").get();
		CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> CListMapView.getOverlay(view) != null);
		CListMapView.getLocateButton(view).performClick();
		// 31.2 degrees in E6 form is 31200000, and 121.5 gives 121500000.
		TestSupport.waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 31200000);
		assertEquals(121500000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
		// While following, the button's background is img_11d.
		assertEquals(R.drawable.img_11d, shadowOf(CListMapView.getLocateButton(view).getBackground()).getCreatedFromResId());
		CListMapView.getLocateButton(view).performClick();
		// A second click stops the location client and turns the compass off.
		TestSupport.waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
		assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
	}

	@Test
	public void aFailedStatusShowsTheServersMessage() {
		openMap("ChannelId=none");
		TestSupport.waitFor(() -> "no such list: none".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		server.stop();
		BaseActivity activity = openMap("ChannelId=places").get();
		// The message is the resource str_f, not network_error.
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void withoutANetworkTheMapSdkReportsItsNetworkError() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the toast with network_error comes from the map SDK rather than
		// from loading the list.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		BaseActivity activity = openMap("ChannelId=places").get();
		TestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
	}
}
