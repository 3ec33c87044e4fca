/*
 * Handles a choice from a list dialog built from a failed LoadResult. Indices below the action
 * count launch that action. The index right after them restarts the load unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {

    private CListGridImgTxtView view;
    private LoadResult result;
    private Context context;
    private CharSequence[] choices;

    public ItemChoiceListener(CListGridImgTxtView view, LoadResult result, Context context, CharSequence[] choices) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.view).dismiss();
        // With 2 actions, 0 and 1 launch, 2 retries, and 3 or more do nothing; progress is
        // dismissed before any branch.
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(this.context, this.result.actions.get(which), null);
        } else if ((which == this.result.actions.size()) && !this.result.retryDisabled) {
            (new Thread(CListGridImgTxtView.getLoadTask(this.view))).start();
        }
    }
}
