/*
 * Inflates a fixed layout into this LinearLayout and exposes the checkbox inside it as a public
 * field, so callers read and set its state directly.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
           
    public CheckBox checkBox;
    
    public CheckBoxItemView(ActionView actionView, Context context) {
        
        super(context);
        
        inflate(context, 2130903041, this);        
        this.checkBox = (CheckBox) findViewById(R.id.checkbox1);
    }
}
