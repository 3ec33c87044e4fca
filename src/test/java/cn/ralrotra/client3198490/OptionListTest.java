/*
 * Robolectric tests for OptionListActivity: how the home reaches it, how many rows it has, and
 * what each row does. `open` builds it with isExtends and a HideAccount flag. `click` inflates a
 * row, clicks it and runs posted work with TestSupport.idle, and `dialog` and `press` act on the
 * latest AlertDialog. Tests that need the network start a stub server from account-data.json, and
 * some set the static ServerConfig.loginString and MyApplication.isGuest directly. tearDown stops
 * the server only when the field is still set, because tests that stop it early also clear it.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ServerConfig;

/** The options list, opened from the home's options entry, and the work of each option. */
@RunWith(RobolectricTestRunner.class)
public class OptionListTest {
	private StubServer server;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private static OptionListActivity open(boolean hideAccount) {
		Intent intent = new Intent().putExtra("isExtends", true).putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	private static String label(OptionListActivity activity, int position) {
		ListView list = activity.optionListView;
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.optionTextView)).getText().toString();
	}

	/** Clicks the option row and runs what the click posts. */
	private static void click(OptionListActivity activity, int position) {
		ListView list = activity.optionListView;
		list.getAdapter().getView(position, null, list).performClick();
		// Without idle(), work that the click posts, such as starting a screen or showing a
		// dialog, would not have run when the test checks for it.
		TestSupport.idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(int button) {
		dialog().getButton(button).performClick();
		TestSupport.idle();
	}

	@Test
	public void theHomesOptionsEntryOpensTheOptions() throws Exception {
		server = TestSupport.startServer("account-data.json");
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "tok-alice").commit();
		main home = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
				.setup().get();
		TestSupport.waitFor(() -> main.getConfig(home) != null);
		GridView grid = (GridView) home.findViewById(R.id.id_118);
		// The last grid cell opens the options screen. With accounts shown it has 7 rows; with
		// HideAccount it has 6, because the "Accounts" row is dropped and "Check for updates"
		// moves up to position 1.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());

		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		assertEquals(7, options.optionListView.getAdapter().getCount());
		assertEquals("Accounts", label(options, 1));
		OptionListActivity hidden = open(true);
		assertEquals(6, hidden.optionListView.getAdapter().getCount());
		assertEquals("Check for updates", label(hidden, 1));
	}

	@Test
	public void settingsUserInfoAboutAndExitDoTheirWork() {
		// With accounts shown, rows 0, 3, 4 and 5 open settings, open user info, show a dialog
		// containing R.string.app_version, and finish the screen.
		OptionListActivity activity = open(false);
		click(activity, 0);
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(activity, 3);
		assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(activity, 4);
		assertTrue(shadowOf(dialog()).getMessage().toString().contains(activity.getString(R.string.app_version)));
		click(activity, 5);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theAccountsOptionOpensAccountManagement() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", "alice").commit();
		OptionListActivity activity = open(false);
		click(activity, 1);
		// The message is R.string.str_48, a full-width colon and the stored user name; the
		// positive button opens ManageAccountActivity with isExtends carried along.
		assertEquals(activity.getString(R.string.str_48) + "：alice", shadowOf(dialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isExtends", false));
	}

	@Test
	public void anUpdateIsOfferedAndUpdateNowOpensItsDownload() throws Exception {
		server = TestSupport.startServer("account-data.json");
		OptionListActivity activity = open(false);
		// Row 2 checks for updates; the fixture's update entry yields a message mentioning "3 MB",
		// and accepting it opens the download URL with ACTION_VIEW.
		click(activity, 2);
		TestSupport.waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("3 MB"));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/app.apk", download.getDataString());
	}

	@Test
	public void noUpdateOrNoAnswerIsReported() throws Exception {
		server = TestSupport.startServer("account-data.json");
		// Without the update entry, the answer is the newest-version message.
		server.data.remove("update");
		OptionListActivity activity = open(false);
		click(activity, 2);
		TestSupport.waitFor(() -> dialog() != null && "You have the newest version".equals(shadowOf(dialog()).getMessage().toString()));
		server.stop();
		// Cleared after stopping, so tearDown does not stop the same server again; the next check
		// then fails and shows R.string.str_f.
		server = null;
		click(activity, 2);
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(shadowOf(dialog()).getMessage().toString()));
	}

	@Test
	public void logoutLogsTheShopUserOut() throws Exception {
		server = TestSupport.startServer("account-data.json");
		ServerConfig.loginString = "tok-alice";
		MyApplication.isGuest = false;
		OptionListActivity activity = open(false);
		// Row 6 is logout. After confirming, a success shows R.string.logout_success, finishes
		// with result code 10099, makes MyApplication.isGuest true, and removes the shop user's
		// LoginStr on the server.
		click(activity, 6);
		press(DialogInterface.BUTTON_POSITIVE);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(MyApplication.isGuest);
		assertFalse(server.data.getJSONArray("weshopUsers").getJSONObject(0).has("LoginStr"));
	}

	@Test
	public void logoutEndsALoginWithNameAndPassword() throws Exception {
		server = TestSupport.startServer("account-data.json");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isExtends", true))
				.setup().get();
		((EditText) login.findViewById(R.id.txt_username)).setText("bob");
		((EditText) login.findViewById(R.id.txt_password)).setText("pw-bob");
		// Logs in with name and password first, so the later logout has to end that account's
		// login (accounts[1] on the server).
		login.findViewById(R.id.login).performClick();
		TestSupport.waitFor(login::isFinishing);
		OptionListActivity activity = open(false);
		click(activity, 6);
		press(DialogInterface.BUTTON_POSITIVE);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
		assertFalse(server.data.getJSONArray("accounts").getJSONObject(1).has("LoginStr"));
	}

	@Test
	public void aRefusedLogoutIsReported() throws Exception {
		server = TestSupport.startServer("account-data.json");
		// The server does not know this login string, so logout is refused: a logout_false toast,
		// the screen stays open, and the progress dialog is dismissed.
		ServerConfig.loginString = "tok-nobody";
		OptionListActivity activity = open(false);
		click(activity, 6);
		press(DialogInterface.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> activity.getString(R.string.logout_false).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
		server.stop();
		server = null;
		// Clears the earlier toast, so the second wait can only pass on the toast raised by the
		// no-server attempt.
		ShadowToast.reset();
		click(activity, 6);
		press(DialogInterface.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> activity.getString(R.string.logout_false).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}
}
