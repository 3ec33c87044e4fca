package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ActionView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener {
    
    private ActionView actionView;
    private LoadResult item;
    private CharSequence[] labels;
    
    public ActionChoiceListener(ActionView actionView, LoadResult item, CharSequence[] labels) {
    	this.actionView = actionView;
    	this.item = item;
        this.labels = labels;
    }
    
    /**
     * The int parameter shadows the field; this.item is the LoadResult.
     */
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        
        // Indices first cover the actions in order. The next index is a load-more entry only while
        // the result is incomplete. The last label finishes the activity.
        if (item < this.item.actions.size()) {        
            ActionLauncher.launch(ActionView.getActivity(this.actionView), (ActionItem)this.item.actions.get(item), null);
        }
        
        else if (item == this.item.actions.size() && !this.item.retryDisabled) {
            	ActionView.getProgressDialog(this.actionView).show();
                (new Thread(ActionView.getActionRunnable(this.actionView))).start();
        }
        
        else if (item == this.labels.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
