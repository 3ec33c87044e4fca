package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

/**
 * Handles a pick from a list whose first entries are the result's actions, followed by one retry
 * entry.
 */
public final class ItemChoiceListener implements DialogInterface.OnClickListener {

    private CListGridImgTxtView view;
    private LoadResult item;
    private Context context;
    private CharSequence[] choices;

    public ItemChoiceListener(CListGridImgTxtView view, LoadResult item, Context context, CharSequence[] sequences) {
        this.view = view;
        this.item = item;
        this.context = context;
        this.choices = sequences;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.view).dismiss();
        // An index below actions.size() launches that action. An index equal to it reloads unless
        // retryDisabled is set. Any other index only dismisses the progress dialog.
        if (which < this.item.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.item.actions.get(which), null);
        } else if ((which == this.item.actions.size()) && !this.item.retryDisabled) {
            (new Thread(CListGridImgTxtView.getLoadTask(this.view))).start();
        } else {
            CharSequence[] arrayOfCharSequence = this.choices;
        }
    }
}
