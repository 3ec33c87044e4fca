/*
 * Builds the options screen. It inflates option_list into itself, stores the ListView it finds in
 * the activity's optionListView field, sets a one-pixel divider and then calls
 * OptionListActivity.setupListView. The field must be assigned first, because setupListView is
 * given only the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.R;

public final class OptionListLayout extends RelativeLayout { 
    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        
        inflate(context, R.layout.option_list, this);
        activity.optionListView = ((ListView) findViewById(R.id.OptionListView));
        activity.optionListView.setDividerHeight(1);
        
        OptionListActivity.setupListView(activity);
    }
    
}
