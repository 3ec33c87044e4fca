/*
 * Loads a module page on a background thread, then either opens it in a new BaseActivity or embeds
 * it in the given container. The constructor shows a loading dialog at once. doInBackground runs
 * fetchPage, which keeps the page in the result field. onPostExecute reads that field rather than
 * its argument, picks the path from launchMode and dismisses the dialog on every path. A caught
 * exception or an unsuccessful status ends in ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.ModulePageView;

public final class ActionLoadTask extends AsyncTask {
       
    private Context context;
    private ActionItem action;
    private String suffix;
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    
    private LoadingDialog dialog;
    private ModulePage result;
    private Intent intent;
    
    public ActionLoadTask(Context context, ActionItem action, String suffix, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.action = action;
    	this.launchMode = launchMode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
        this.suffix = suffix;
        // The dialog is shown on the thread that builds the task, before it executes.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchPage();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        
        // A null result means fetchPage caught an exception, so a generic resource message is
        // shown instead of a status message.
        if (this.result != null) {
        	
            if (this.result.status.success) {
            	 
                // A non-negative mode opens a new activity, a negative one embeds the page
                if (this.launchMode >= 0) {
                    
                    intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("ModulePage", this.result);
                    intent.putExtra("ActionItem", this.action);
                    intent.putExtra("ZID", this.action.zid);
                    intent.putExtra("ActionID", this.action.actionId);
                    intent.putExtra("SourceID", this.action.sourceId);
                    intent.putExtra("ActionParam", this.action.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    
                    // setFlags replaces any earlier flags. An action that does not ask for a new
                    // task opens a page that is not kept in the activity history.
                    if (!this.action.newTask)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    
                    // Mode 0 starts the page plainly. Mode 1 needs the context to be an Activity,
                    // so the page can report back under ActionLauncher.REQUEST_CODE.
                    if (this.launchMode == 0) {
                        this.context.startActivity(intent);
                    }
                    
                    else if (this.launchMode == 1) {
                        ((Activity)this.context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }
                }
                
                else {
                    
                    // The embed path casts the context to BaseActivity, so a negative mode needs
                    // one as its context.
                    ModulePageView modulePageView = new ModulePageView(this.context);
                    modulePageView.setLayoutParams(this.layoutParams);
                    modulePageView.load((BaseActivity)this.context, this.action, this.result);
                    this.container.addView(modulePageView);
                }
            }
            
            else {
            	ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
            }
        }
        
        else {
        	ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
        }
        
        this.dialog.dismiss();
        
        super.onPostExecute(result);
    }

   private ModulePage fetchPage() {

       try {
           // The query is actionParam with suffix appended, e.g. "id=7" and "&p=2" give
           // "id=7&p=2". An exception is printed and leaves result unchanged, which is null for a
           // fresh task.
           this.result = ApiClient.loadModulePage(this.context, this.action.actionUrl, this.action.actionParam + this.suffix);
       }

       catch (Exception e) {
           e.printStackTrace();
       }

       return this.result;
   }
}
