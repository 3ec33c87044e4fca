/*
 * Covers the Google map activity that GMAP_LIST actions start: it loads a channel's places from a
 * stub server fed with maps-data.json, shows them as markers, centres the camera, and offers
 * reload, back and a my-location toggle. Tests wait on the camera latitude because that is the
 * first sign they can observe that the places arrived and were placed. Device locations are
 * injected through Robolectric's LocationManager shadow before the activity is built, so they are
 * in place before the view starts.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class CListGMapViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("maps-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The Google map of a channel as ActionLauncher opens it from a page. */
	static CListGMapView open(String param) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.GMAP_LIST;
		action.title = "Places";
		action.actionParam = param;
		ActionLauncher.launch(host, action, null);
		return Robolectric.buildActivity(CListGMapView.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	static boolean cameraAt(CListGMapView view, double latitude) {
		// Exact double comparison; it holds because the tests expect the very values from the
		// data, such as 31.24.
		return CListGMapView.getMap(view).getCameraPosition().target.latitude == latitude;
	}

	@Test
	public void placesAreMarkersAndATapShowsTheInfoWindow() {
		CListGMapView view = open("ChannelId=places");
		TestSupport.waitFor(() -> cameraAt(view, 31.24));
		ViewGroup map = (ViewGroup) ((ViewGroup) view.findViewById(R.id.gmap_container)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Ten pixels above the centre, where the marker of the centred place is drawn; down and up
		// at the same instant make a tap.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f - 10, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 10, 0));
		// The info window is searched inside the map view, so it must be attached as a child of
		// it.
		TextView title = (TextView) map.findViewById(R.id.id_d8);
		assertEquals("Bund Tea House", title.getText().toString());
		view.findViewById(R.id.gmap_back).performClick();
		// The back button finishes the map activity.
		assertTrue(view.isFinishing());
	}

	@Test
	public void myLocationMovesTheCameraToTheDevicesFixAndTurnsOff() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The test sets both an enabled GPS provider and a last known location at 31.2, 121.5.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		CListGMapView view = open("ChannelId=places");
		TestSupport.waitFor(() -> cameraAt(view, 31.24));
		GoogleMap map = CListGMapView.getMap(view);
		// The first click turns my-location and the compass on and moves the camera to 31.2; the
		// second click turns both off again.
		CListGMapView.getLocationButton(view).performClick();
		TestSupport.waitFor(() -> cameraAt(view, 31.2));
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		CListGMapView.getLocationButton(view).performClick();
		TestSupport.waitFor(() -> !map.isMyLocationEnabled() && !map.getUiSettings().isCompassEnabled());
	}

	@Test
	public void myLocationWithoutAFixKeepsTheCamera() {
		// The provider is enabled but holds no last known location, so turning my-location on has
		// nowhere to move the camera.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		CListGMapView view = open("ChannelId=places");
		TestSupport.waitFor(() -> cameraAt(view, 31.24));
		CListGMapView.getLocationButton(view).performClick();
		TestSupport.waitFor(() -> CListGMapView.getMap(view).isMyLocationEnabled());
		// Lets pending work run out, so a late camera move would show before the check.
		TestSupport.idle();
		assertTrue(cameraAt(view, 31.24));
	}

	@Test
	public void reloadFetchesThePlacesAgain() throws Exception {
		CListGMapView view = open("ChannelId=places");
		TestSupport.waitFor(() -> cameraAt(view, 31.24));
		// The server threads read the same JSON, so the edit holds its lock.
		synchronized (server.data) {
			server.data.getJSONObject("contentlists").getJSONObject("places").getJSONArray("Items").remove(0);
		}
		view.findViewById(R.id.gmap_reload).performClick();
		// 31.195 comes only from the edited data, so reaching it proves reload asked the server
		// again instead of reusing the places it had.
		TestSupport.waitFor(() -> cameraAt(view, 31.195));
	}

	@Test
	public void aFailedStatusShowsTheServersMessage() {
		open("ChannelId=none");
		// Here the server's message shows as the alert's message, not its title.
		TestSupport.waitFor(() -> "no such list: none".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		server.stop();
		CListGMapView view = open("ChannelId=places");
		// The silent server is reported with the string str_f.
		TestSupport.waitFor(() -> view.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}
}
