/*
 * Builds the account management screen. It inflates its layout, stores the list view on the
 * activity, fills it with four string entries and routes taps to ManageAccountItemClickListener.
 * It then sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.ManageAccountActivity;
import cn.ralrotra.client3198490.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);

        this.activity = activity;
        this.inflate(context, R.layout.manageaccount, this);
        activity.accountListView = (ListView) findViewById(R.id.mas_listview);
        // Rows are separated by a one-pixel divider.
        activity.accountListView.setDividerHeight(1);

        // The entry order is what the item listener's switch relies on: reordering entries here
        // requires changing its positions too.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity, android.R.layout.simple_list_item_1, new String[] {
                        activity.getString(R.string.ChangeUsername_Title),
                        activity.getString(2131165249),
                        activity.getString(2131165351),
                        activity.getString(R.string.UserInfo_Title) });
        activity.accountListView.setAdapter(adapter);
        activity.accountListView.setOnItemClickListener(new ManageAccountItemClickListener(
                this, activity));
        activity.setHeaderTitle(
                getResources().getString(R.string.ManageAccount_Title), null);
    }

}
