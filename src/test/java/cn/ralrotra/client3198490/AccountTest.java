/*
 * Robolectric tests that drive the account screens against a stub server loaded from
 * account-data.json. They check what ends up in the "login" preferences, in
 * ServerConfig.loginString and in the server's own data. Each test that needs a server starts its
 * own, and setUp clears the static login string because it outlives a test. Waits poll for
 * asynchronous results such as a toast or a finishing activity, except where the absence of a
 * request must be shown.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ServerConfig;

/** Accounts: login, registration, account management, name and password changes, user info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private StubServer server;

	@Before
	public void setUp() {
		ServerConfig.loginString = "";
	}

	@After
	public void tearDown() {
		// The field is null when no server was started or a test already stopped it, so stop() is
		// never called twice.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * The preference file in which the app's login state is checked; mode 0 is MODE_PRIVATE.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/**
	 * Fakes a finished login by writing both places a real login fills, as loginKeepsTheLogin
	 * asserts.
	 */
	private static void loggedIn(String name, String loginString) {
		login().edit().putString("loginstr", loginString).putString("username", name).commit();
		ServerConfig.loginString = loginString;
	}

	/**
	 * Both ids must be EditText views of this activity's layout; otherwise the cast fails or the
	 * null view throws.
	 */
	private static void fill(Activity activity, int first, String firstText, int second, String secondText, int button) {
		((EditText) activity.findViewById(first)).setText(firstText);
		((EditText) activity.findViewById(second)).setText(secondText);
		activity.findViewById(button).performClick();
	}

	/**
	 * setup() brings the activity to resumed; the login request then runs asynchronously, so
	 * callers must wait for its outcome.
	 */
	private static LoginActivity loginWith(String name, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("isExtends", true)).setup().get();
		fill(activity, R.id.txt_username, name, R.id.txt_password, password, R.id.login);
		return activity;
	}

	/**
	 * Reads the server's live data, so changes made by the app's requests are visible; index 0 is
	 * the account alice uses.
	 */
	private String account(int index, String key) throws Exception {
		return server.data.getJSONArray("accounts").getJSONObject(index).getString(key);
	}

	private static void waitForToast(String text) {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginKeepsTheLogin() throws Exception {
		// A correct password stores the returned token and name, sets the static login string and
		// finishes with RESULT_OK.
		server = TestSupport.startServer("account-data.json");
		LoginActivity activity = loginWith("bob", "pw-bob");
		// The activity finishing is the sign that the asynchronous login completed.
		TestSupport.waitFor(activity::isFinishing);
		assertEquals("tok-bob", login().getString("loginstr", ""));
		assertEquals("bob", login().getString("username", ""));
		assertEquals("tok-bob", ServerConfig.loginString);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		server = TestSupport.startServer("account-data.json");
		// The message comes from the server's answer, and the activity stays open with nothing
		// stored.
		LoginActivity activity = loginWith("bob", "guess");
		waitForToast("The user name or the password is wrong");
		assertFalse(activity.isFinishing());
		assertEquals("", login().getString("loginstr", ""));
	}

	@Test
	public void anEmptyFieldIsRefused() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loginWith("bob", " ");
		// A fixed sleep is used because the check is for a request that must not arrive; null from
		// last means none was recorded.
		Thread.sleep(300);
		assertNull(server.last("/passport/UserLogin"));
	}

	@Test
	public void aLoginWithoutAnswerShowsTheNetworkError() {
		// No server is started, so the request fails and the str_f toast is shown.
		LoginActivity activity = loginWith("bob", "pw-bob");
		waitForToast(activity.getString(R.string.str_f));
	}

	@Test
	public void aGuestIsAskedToLogInOrRegisterAndRegisteringLogsIn() throws Exception {
		server = TestSupport.startServer("account-data.json");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// Without a stored login, the name field shows the guest string.
		assertEquals(info.getString(R.string.guest), ((TextView) info.findViewById(R.id.userinfo_username)).getText().toString());
		info.findViewById(R.id.userinfo_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(info.getString(R.string.you_have_not_logon_please_logon_str), shadowOf(dialog).getMessage().toString());
		// In the not-logged-in dialog, the positive button opens LoginActivity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		info.findViewById(R.id.userinfo_logout).performClick();
		// A second screen tries the dialog's neutral button, which opens RegActivity and closes
		// the user info screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		TestSupport.idle();
		Intent register = shadowOf(info).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), register.getComponent().getClassName());
		assertTrue(info.isFinishing());
		// Setting up RegActivity with that intent alone registers; the test waits for a stored
		// login string, then expects the account at index 2 of the server data.
		Robolectric.buildActivity(RegActivity.class, register).setup();
		TestSupport.waitFor(() -> !login().getString("loginstr", "").equals(""));
		assertEquals(account(2, "LoginStr"), login().getString("loginstr", ""));
		assertEquals(account(2, "LoginStr"), ServerConfig.loginString);
		assertEquals(account(2, "UserName"), login().getString("username", ""));
	}

	@Test
	public void userInfoShowsTheUserAndLogsOut() {
		loggedIn("alice", "tok-alice");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// A logged-in name is shown after the str_48 label and a full-width colon.
		assertEquals(info.getString(R.string.str_48) + "：alice",
				((TextView) info.findViewById(R.id.userinfo_username)).getText().toString());
		info.findViewById(R.id.userinfo_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button cancels the logout and keeps the screen open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertFalse(info.isFinishing());
		info.findViewById(R.id.userinfo_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(info.isFinishing());
		// The default "x" proves the key is kept with an empty value rather than removed.
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", ServerConfig.loginString);
	}

	@Test
	public void aGroupOpeningTheUserInfoShowsItsSubList() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loggedIn("alice", "tok-alice");
		// main is started as the launcher entry and loads its configuration asynchronously, so the
		// grid is read only after it arrives.
		main home = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
				.setup().get();
		TestSupport.waitFor(() -> main.getConfig(home) != null);
		GridView grid = (GridView) home.findViewById(R.id.id_118);
		// Grid item 1 starts UserInfoActivity, which is then built from that intent.
		grid.getAdapter().getView(1, null, grid).performClick();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		LinearLayout subList = (LinearLayout) info.findViewById(R.id.sub_list);
		// Opened from a group, the screen starts nothing itself and lists two sub entries.
		assertNull(shadowOf(info).getNextStartedActivity());
		assertEquals(2, subList.getChildCount());
		// head_toggle slides the page aside; the wait sees the left margin grow, and idleFor lets
		// the slide finish before a sub entry is clicked.
		info.findViewById(R.id.head_toggle).performClick();
		TestSupport.waitFor(() -> ((RelativeLayout.LayoutParams) info.pageLayout.getLayoutParams()).leftMargin > 0);
		TestSupport.idleFor(1000);
		subList.getChildAt(1).performClick();
		Intent opened = shadowOf(info).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void manageAccountListsItsEntriesAndSwitchesAccount() {
		ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class,
				new Intent().putExtra("isExtends", true)).setup().get();
		// No server is started for this test.
		ListView list = activity.accountListView;
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.str_a7), list.getAdapter().getItem(2));
		String[] opened = { ChangeUsernameActivity.class.getName(), ChangePasswordActivity.class.getName(),
				LoginActivity.class.getName(), UserInfoActivity.class.getName() };
		// Each of the four rows, clicked in turn, starts the activity at the same index of opened;
		// row 2 shows the str_a7 text.
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, i);
			assertEquals(opened[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void changeUsernameRenamesTheAccount() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loggedIn("alice", "tok-alice");
		ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		// Renaming alice to alicia must change the server's account and the stored name, and show
		// the server's success message.
		fill(activity, R.id.txt_oldusername, "alice", R.id.txt_newusername, "alicia", R.id.usernamecomplete);
		TestSupport.waitFor(activity::isFinishing);
		assertEquals("The user name has been changed", ShadowToast.getTextOfLatestToast());
		assertEquals("alicia", account(0, "UserName"));
		assertEquals("alicia", login().getString("username", ""));
	}

	@Test
	public void changeUsernameShowsTheServersRefusal() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loggedIn("alice", "tok-alice");
		ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		// bob is an existing name, so the server refuses and the screen stays open.
		fill(activity, R.id.txt_oldusername, "alice", R.id.txt_newusername, "bob", R.id.usernamecomplete);
		waitForToast("This user name is taken");
		assertFalse(activity.isFinishing());
		// Stopping the server and nulling the field keeps tearDown from stopping it again; the
		// retry then gets no answer.
		server.stop();
		server = null;
		activity.findViewById(R.id.usernamecomplete).performClick();
		waitForToast(activity.getString(R.string.str_f));
	}

	@Test
	public void changePasswordChangesItOnTheServer() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loggedIn("alice", "tok-alice");
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// The old password must match account 0's stored one for the change to pass.
		fill(activity, R.id.txt_oldPassword, "secret", R.id.txt_newPassword, "better", R.id.passwordcomplete);
		TestSupport.waitFor(activity::isFinishing);
		waitForToast("The password has been changed");
		assertEquals("better", account(0, "Password"));
		// The request body is the form-encoded pair in exactly this order and spelling.
		assertEquals("OldPassWord=secret&NewPassWord=better", new String(server.last("/passport/UserPswEdit").body, "UTF-8"));
	}

	@Test
	public void aWrongOldPasswordShowsTheErrorAndNoAnswerTheNetworkError() throws Exception {
		server = TestSupport.startServer("account-data.json");
		loggedIn("alice", "tok-alice");
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		fill(activity, R.id.txt_oldPassword, "guess", R.id.txt_newPassword, "better", R.id.passwordcomplete);
		waitForToast("The old password is wrong");
		assertFalse(activity.isFinishing());
		// The refused change leaves the server's password as it was.
		assertEquals("secret", account(0, "Password"));
		server.stop();
		server = null;
		activity.findViewById(R.id.passwordcomplete).performClick();
		waitForToast(activity.getString(R.string.str_f));
	}
}
