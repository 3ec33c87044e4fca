/*
 * Keeps a comment field at 140 characters or fewer. The counter shows the current length followed
 * by a resource string, and turns red once input went over the limit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3198490.view.ActionView;

public final class TextLengthWatcher implements TextWatcher {
    
    private ActionView actionView;
    private CommentInputView commentInput;
    
    public TextLengthWatcher(ActionView actionView, CommentInputView commentInput) {
        this.actionView = actionView;
        this.commentInput = commentInput;
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        
        // The counter is rewritten on every change before any truncation.
        this.commentInput.counter.setText(commentInput.input.getText().length() + this.actionView.getResources().getString(2131165214));
        
        if (this.commentInput.input.getText().length() > 140 ) {
        	// setText calls this watcher again with the 140-character text, which sets a count of
        	// 140 and the normal color. Back in this call the color is set to red. Pasting 150
        	// characters therefore leaves 140 characters and a red "140".
        	this.commentInput.input.setText(this.commentInput.input.getText().subSequence(0, 140));
            this.commentInput.counter.setTextColor(Color.RED);
        }
        
        else {
            this.commentInput.counter.setTextColor(this.actionView.getResources().getColor(2131230817));
        }
    }

     @Override
     public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

     @Override
     public final void afterTextChanged(Editable s) {
         if (this.commentInput.input.getText().length() > 140 ) {
        	 this.commentInput.input.getText().subSequence(0, 140);
         }
     }
}
