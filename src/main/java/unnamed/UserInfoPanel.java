/*
 * Builds the user info screen from the userinfo layout. It reads the user name from the login
 * preferences, shows it, and passes it to LogoutClickListener along with the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.UserInfoActivity;

/**
 * The logged-in user (the stored login's user name) and the logout button; a guest sees that
 * nobody is logged in, and the button asks them to log in.
 */
public final class UserInfoPanel extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoPanel(UserInfoActivity activity, Context context) {
		super(context);

		this.activity = activity;
		inflate(context, R.layout.userinfo, this);
		String username = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		((TextView) findViewById(R.id.userinfo_username)).setText(username.equals("") ? activity
				.getString(R.string.guest) : activity.getString(R.string.str_48) + "：" + username);
		findViewById(R.id.userinfo_logout).setOnClickListener(new LogoutClickListener(this, activity, username));
		// The header title is set last, after the layout is inflated.
		activity.setHeaderTitle(activity.getString(R.string.UserInfo_Title), null);
	}
}
