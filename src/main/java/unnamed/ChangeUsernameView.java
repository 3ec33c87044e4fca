/*
 * Builds the change-username screen. It inflates its layout into itself, finds the old and new
 * username fields and the confirm control, and wires that control to ChangeUsernameClickListener.
 * It then sets the header title. The activity field is package-visible so listeners in this
 * package can reach the activity through the view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.ChangeUsernameActivity;
import cn.ralrotra.client3198490.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);

        this.activity = activity;
        this.inflate(context, R.layout.changeusername, this);
        EditText oldUsernameField = (EditText) findViewById(R.id.txt_oldusername);
        EditText newUsernameField = (EditText) findViewById(R.id.txt_newusername);
        TextView ok = (TextView) findViewById(R.id.usernamecomplete);
        ok.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldUsernameField,
                newUsernameField));
        activity.setHeaderTitle(getResources().getString(R.string.ChangeUsername_Title), null);
    }
}
