/*
 * Runs a group's first action when the view is clicked, passing the ActionView's activity and its
 * data's extra to ActionView.performAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ActionView;

public final class ActionClickListener implements View.OnClickListener {
    
    private ActionView actionView;
    private ActionGroup group;
    
    public ActionClickListener(ActionView actionView, ActionGroup group) {
    	this.actionView = actionView;
    	this.group = group;
    }
    
    @Override
    public final void onClick(View view) {
    	 // Only item 0 of the group is used, so an empty group makes get(0) throw here.
    	 ActionView.performAction(this.actionView, 
    			 					ActionView.getActivity(this.actionView), 
    			 					this.group.items.get(0), 
    			 					ActionView.getData(this.actionView).extra);
    }
}
