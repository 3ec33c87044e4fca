/*
 * Opens the album picker when the evaluation page's picture area is tapped. If the page has no
 * cover infos, it posts a runnable that handles the missing album instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopEvaluationPicClickListener implements View.OnClickListener {
    final WeShopEvaluationView pageView;

    public WeShopEvaluationPicClickListener(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverInfos(pageView).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(pageView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActionLauncher.ALBUM_PICKER;
            // Only the first cover info is sent. The current selection goes along as SelectedPics,
            // the same extra the result handler reads back, and the result returns under
            // ActionLauncher.REQUEST_CODE.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(pageView).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(pageView));
            WeShopEvaluationView.getActivity(pageView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
        } else {
            // Posting to the content view runs the runnable on the UI thread after the current
            // event.
            WeShopEvaluationView.getContentView(pageView).post(new WeShopEvaluationNoAlbumRunnable(this));
        }
    }
}
