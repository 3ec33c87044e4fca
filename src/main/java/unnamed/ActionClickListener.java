package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ActionView;

public final class ActionClickListener implements View.OnClickListener {
    
    private ActionView actionView;
    private ActionGroup itemList;
    
    public ActionClickListener(ActionView actionView, ActionGroup itemList) {
    	this.actionView = actionView;
    	this.itemList = itemList;
    }
    
    @Override
    public final void onClick(View view) {
    	 // Always runs the group's first item with the view's data extra, so the group must hold
    	 // at least one item.
    	 ActionView.performAction(this.actionView, 
    			 					ActionView.getActivity(this.actionView), 
    			 					(ActionItem)this.itemList.items.get(0), 
    			 					ActionView.getData(this.actionView).extra);
    }
}
