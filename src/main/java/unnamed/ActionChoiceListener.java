package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ActionView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener {
    
    private ActionView actionView;
    private LoadResult result;
    private CharSequence[] labels;
    
    public ActionChoiceListener(ActionView actionView, LoadResult result, CharSequence[] labels) {
    	this.actionView = actionView;
    	this.result = result;
        this.labels = labels;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
        // Indices first cover the actions in order. The next index is the retry entry unless the
        // result forbids a retry. The last label finishes the activity.
        if (which < this.result.actions.size()) {        
            ActionLauncher.launch(ActionView.getActivity(this.actionView), this.result.actions.get(which), null);
        }
        
        else if (which == this.result.actions.size() && !this.result.retryDisabled) {
            	ActionView.getProgressDialog(this.actionView).show();
                (new Thread(ActionView.getActionRunnable(this.actionView))).start();
        }
        
        else if (which == this.labels.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }
    }
}
