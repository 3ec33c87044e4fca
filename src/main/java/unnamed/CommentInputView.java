/*
 * Inflates a fixed layout into this LinearLayout and keeps public references to its icon, send
 * button, text field and character counter. TextLengthWatcher reads the field and writes the
 * counter through these references.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ActionView;

public final class CommentInputView extends LinearLayout {
      
    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView counter;
    
    public CommentInputView(ActionView actionView,Context context) {
        
        super(context);
        
        inflate(context, 2130903042, this);
        
        this.icon = (ImageView) findViewById(R.id.imageView);
        this.button = (Button) findViewById(R.id.send_button);
        this.input = (EditText) findViewById(R.id.edit_field);
        this.counter = (TextView) findViewById(R.id.inputnumber);
    }
}
