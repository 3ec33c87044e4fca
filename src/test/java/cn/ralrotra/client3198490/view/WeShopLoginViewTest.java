/*
 * Runs the phone login screen against a stub server loaded from user-data.json, starting as a
 * guest with the login string device-new. The screen is reached the way other pages reach it:
 * AppUtils.checkLogin fails and starts it. The tests cover sending a code and its countdown,
 * logging in, the checks on the phone number made locally and by the server, the two configurable
 * links, and LoginCheckTask when the server does not answer.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.LoginCheckTask;
import unnamed.ServerConfig;

/**
 * The phone login: code (other screens open while it counts down), login, wrong code, the two
 * links, and the login check without an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WeShopLoginViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("user-data.json");
		ServerConfig.loginString = "device-new";
		// Each test starts as a guest, so checkLogin fails and opens the login screen.
		MyApplication.isGuest = true;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The login screen as a page that needs the login opens it. */
	private BaseActivity openLogin() {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// checkLogin returns false for a guest and starts the login screen as its next activity.
		assertFalse(AppUtils.checkLogin(host));
		Intent intent = shadowOf(host).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static void type(BaseActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void sendingACodeStartsTheCountdownOnTheButton() throws Exception {
		BaseActivity activity = openLogin();
		type(activity, R.id.login_phone, "13700000001");
		Button button = (Button) activity.findViewById(R.id.login_send_code);
		button.performClick();
		// The server stores the code under the phone number. The button then shows the countdown,
		// starting at 60 seconds, and stays disabled.
		TestSupport.waitFor(() -> server.data.getJSONObject("weshopPhoneCodes").has("13700000001"));
		TestSupport.waitFor(() -> button.getText().toString().equals("Sent (60s)"));
		assertFalse(button.isEnabled());
	}

	@Test
	public void anItemDetailOpensWhileTheCodeCountsDown() {
		BaseActivity activity = openLogin();
		type(activity, R.id.login_phone, "13700000001");
		Button button = (Button) activity.findViewById(R.id.login_send_code);
		button.performClick();
		TestSupport.waitFor(() -> button.getText().toString().equals("Sent (60s)"));
		// Opening an item detail while the countdown runs must work, and the countdown must keep
		// the button disabled meanwhile.
		BaseActivity detail = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(ActionLauncher.ITEM_DETAIL, "", "&ItemId=11"));
		assertEquals("Tea cup", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
		assertFalse(button.isEnabled());
	}

	@Test
	public void loggingInKeepsTheTokenAndClosesTheScreen() throws Exception {
		BaseActivity activity = openLogin();
		type(activity, R.id.login_phone, "13800000042");
		type(activity, R.id.login_code, "246810");
		activity.findViewById(R.id.login_submit).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
		// A successful login stores the server's token in MyApplication.authToken and saves the
		// device's login string with the user. It also clears the guest flag.
		JSONObject user = server.data.getJSONArray("weshopUsers").getJSONObject(0);
		assertEquals(user.getString("Token"), MyApplication.authToken);
		assertEquals("device-new", user.getString("LoginStr"));
		assertFalse(MyApplication.isGuest);
		assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongCodeShowsTheServersMessage() {
		BaseActivity activity = openLogin();
		type(activity, R.id.login_phone, "13800000042");
		type(activity, R.id.login_code, "111111");
		activity.findViewById(R.id.login_submit).performClick();
		TestSupport.waitFor(() -> "The code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aRefusedNumberShowsTheServersMessage() {
		BaseActivity activity = openLogin();
		// This number has eleven digits and passes the local check. It is the server that refuses
		// it, and its message arrives as a toast.
		type(activity, R.id.login_phone, "23800000042");
		activity.findViewById(R.id.login_send_code).performClick();
		TestSupport.waitFor(() -> "Please enter a valid mobile number".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anEmptyOrShortNumberIsRefusedBeforeSending() {
		BaseActivity activity = openLogin();
		// An empty number and one of three digits are refused locally with two different messages.
		activity.findViewById(R.id.login_send_code).performClick();
		assertEquals(activity.getString(R.string.error_phone_empty), ShadowToast.getTextOfLatestToast());
		type(activity, R.id.login_phone, "138");
		activity.findViewById(R.id.login_send_code).performClick();
		assertEquals(activity.getString(R.string.error_phone_number_invalid), ShadowToast.getTextOfLatestToast());
		TestSupport.idleFor(500);
		// The wait makes sure that no send request was still on its way to the stub server.
		assertTrue(server.last("/weshop/login/WsUserLoginSendPhoneCode") == null);
	}

	@Test
	public void theTwoLinksOpenTheirPages() {
		BaseActivity activity = openLogin();
		// The links take their URLs from static fields of MyApplication at click time, so changing
		// the fields between clicks changes the result.
		MyApplication.configuredUrl = "http://127.0.0.1/agreement.html";
		MyApplication.secondaryUrl = "";
		activity.findViewById(R.id.login_configured_link).performClick();
		ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.OPEN_URL, opened.type);
		// The URL travels in the action's sourceId.
		assertEquals(MyApplication.configuredUrl, opened.sourceId);
		activity.findViewById(R.id.login_secondary_link).performClick();
		// An empty secondary URL starts nothing and shows error_empty_url instead.
		assertEquals(activity.getString(R.string.error_empty_url), ShadowToast.getTextOfLatestToast());
		MyApplication.secondaryUrl = "http://127.0.0.1/help.html";
		activity.findViewById(R.id.login_secondary_link).performClick();
		opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(MyApplication.secondaryUrl, opened.sourceId);
	}

	@Test
	public void theLoginCheckWithoutAnAnswerWarnsOfTheNetwork() {
		server.stop();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// LoginCheckTask runs on its own against the stopped server and warns with the
		// NoNetworkWarn string.
		new LoginCheckTask(activity).execute();
		TestSupport.waitFor(() -> activity.getString(R.string.cn_ralrotra_wbs_MyWeShopView_NoNetworkWarn)
				.equals(CListViewTest.latestAlertMessage()));
	}
}
