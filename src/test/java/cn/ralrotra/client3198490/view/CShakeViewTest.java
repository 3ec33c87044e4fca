/*
 * Drives the shake screen under Robolectric against a stub server loaded from pages-data.json.
 * Each test opens the shake action through ContentShowViewTest's helpers and waits for the
 * CShakeView. It then fires a fake accelerometer reading so the view asks the server for a draw.
 * One test follows the drawn item into its detail activity. The other expects the same dialog when
 * the draw list is empty and when the server is gone.
 */
package cn.ralrotra.client3198490.view;

import static cn.ralrotra.client3198490.view.ContentShowViewTest.nextDialog;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.open;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class CShakeViewTest {
	private StubServer server;
	private SensorManager sensors;
	private Sensor accelerometer;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("pages-data.json");
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registered before any activity is built, so the accelerometer already exists when the
		// shake view is created.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void shake() {
		// Delivers one reading, 30 on x with gravity's 9.8 on z, to every listener registered for
		// the accelerometer.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 30, 0, 9.8f }).setTimestamp(1).build());
	}

	@Test
	public void shakingDrawsAnActionWhichOpens() {
		BaseActivity activity = open(ActionLauncher.SHAKE, 0, 0, "");
		CShakeView view = shown(activity, CShakeView.class);
		shake();
		TextView title = (TextView) view.getChildAt(1);
		// The draw answers on another thread, so the test polls until child 1, the title, names
		// the item.
		TestSupport.waitFor(() -> title.getText().toString().contains("Blue kettle"));
		view.getChildAt(2).performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		BaseActivity commodity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		CommodityDetailPageView page = shown(commodity, CommodityDetailPageView.class);
		assertEquals("Blue kettle", ((TextView) page.getChildAt(0)).getText().toString());
		assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("blue enamel"));
	}

	@Test
	public void nothingDrawnOrNoAnswerShowsTheDialog() throws Exception {
		// The server reads its data from another thread, so changes are made while holding its
		// lock; an empty array leaves nothing to draw.
		synchronized (server.data) {
			server.data.put("shake", new JSONArray());
		}
		BaseActivity activity = open(ActionLauncher.SHAKE, 0, 0, "");
		shown(activity, CShakeView.class);
		shake();
		AlertDialog dialog = nextDialog(null);
		assertEquals(activity.getString(R.string.str_df), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		server.stop();
		shake();
		// nextDialog(dialog) skips the first dialog, which carries the same message, and waits for
		// a newer one.
		assertEquals(activity.getString(R.string.str_df), shadowOf(nextDialog(dialog)).getMessage().toString());
	}
}
