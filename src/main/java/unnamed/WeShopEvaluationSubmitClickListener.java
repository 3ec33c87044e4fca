/*
 * Submits an evaluation on tap. It hides the keyboard, then shows a toast and stops if the page is
 * not ready to submit. Otherwise it builds the picture id list and sends it on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

public final class WeShopEvaluationSubmitClickListener implements View.OnClickListener {
    final ActionItem actionItem;
    final WeShopEvaluationView pageView;

    public WeShopEvaluationSubmitClickListener(WeShopEvaluationView pageView, ActionItem actionItem) {
        this.pageView = pageView;
        this.actionItem = actionItem;
    }

    public final void onClick(View v) {
        WeShopEvaluationView.getInputManager(pageView).hideSoftInputFromWindow(WeShopEvaluationView.getEditText(pageView).getWindowToken(), 0);
        if (!WeShopEvaluationView.isReadyToSubmit(pageView)) {
            Toast.makeText(WeShopEvaluationView.getActivity(pageView), 2131165604, Toast.LENGTH_SHORT).show();
            return;
        }
        String picIds = "";
        for (int i = 0; i < WeShopEvaluationView.getPicGroups(pageView).size(); i++) {
            // Takes the first item's picId from each group and appends a comma after every id, so
            // groups with ids 5 and 9 give "5,9," and no groups give an empty string.
            picIds += ((PicGroup) WeShopEvaluationView.getPicGroups(pageView).get(i)).items.get(0).picId + ",";
        }
        new Thread(new WeShopEvaluationSubmitRunnable(this, picIds)).start();
    }
}
