/*
 * Inflates a fixed layout into this LinearLayout and keeps public references to its top and bottom
 * sections, image and button, so callers fill and wire them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ActionView;

public final class TopicItemView extends LinearLayout {
        
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public ImageView image;
    public Button button;
    
    public TopicItemView(ActionView actionView, Context context) {
        
        super(context);
        
        inflate(context, 2130903043, this);
        
        // The lookups come after inflate because the views exist under this view only once
        // inflation has added them.
        this.topLayout = (RelativeLayout) findViewById(R.id.viewtopiccontent_head_top_layout);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.viewtopiccontent_head_bottom_layout);
        this.image = (ImageView) findViewById(R.id.viewtopiccontent_head_imageview);
        this.button = (Button) findViewById(R.id.viewtopiccontent_head_button);
    }
}
