package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

/**
 * Inflates the header item layout into this linear layout and exposes its left divider and label
 * as public fields for callers to change; the activity argument is unused.
 */
public final class HeaderItemView extends LinearLayout {
    public View divider;
    public TextView label;

    public HeaderItemView(BaseActivity activity, Context context) {
        super(context);

        this.inflate(context, R.layout.headeritem, this);
        this.divider = findViewById(R.id.dividerLeft);
        this.label = (TextView) findViewById(R.id.headerLabel);
    }
}
