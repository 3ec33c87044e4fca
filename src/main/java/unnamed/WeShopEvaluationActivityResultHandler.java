/*
 * Handles the picture picker's return on the evaluation page. For ActionLauncher's request code
 * with result 50000, it takes the picked list. If more than one entry is present, it shows the
 * picture grid with a new preview adapter, moves the row view below the pictures and starts an
 * upload task for each pending picture. Otherwise it shows the empty view.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationActivityResultHandler implements ActivityResultListener {
    private WeShopEvaluationView pageView;

    public WeShopEvaluationActivityResultHandler(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 50000) {
            // data is used without a null check, so this branch needs the returned Intent to be
            // present.
            ArrayList list = data.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the list selected before, and the check below then runs on
            // that list.
            if (list != null) {
                WeShopEvaluationView.setSelectedPics(pageView, list);
            }
            // The threshold is more than one, so a list with a single entry shows the empty view.
            if (WeShopEvaluationView.getSelectedPics(pageView).size() > 1) {
                WeShopEvaluationView.getEmptyView(pageView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGridView(pageView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(pageView, new WeShopPicPreviewAdapter(pageView, WeShopEvaluationView.getSelectedPics(pageView)));
                WeShopEvaluationView.getPicGridView(pageView).setAdapter(WeShopEvaluationView.getPicAdapter(pageView));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getPicsRowView(pageView).getLayoutParams();
                // Anchors the row view under R.id.rl_pics by editing its existing RelativeLayout
                // params; setLayoutParams applies the change.
                params.addRule(RelativeLayout.BELOW, R.id.rl_pics);
                WeShopEvaluationView.getPicsRowView(pageView).setLayoutParams(params);

                // The last adapter item is never uploaded. Every other item whose status is not
                // 100 gets its own upload task on AsyncTask's shared pool, so uploads run in parallel.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(pageView).getCount() - 1; i++) {
                    if (WeShopEvaluationView.getPicAdapter(pageView).getPicItem(i).status != 100) {
                        // The task is given the item's index, so it refers to that position in the
                        // adapter's order.
                        WeShopPicUploadTask uploadTask = new WeShopPicUploadTask(pageView, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            uploadTask.execute();
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getEmptyView(pageView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGridView(pageView).setVisibility(View.GONE);
            }
        }
    }
}
