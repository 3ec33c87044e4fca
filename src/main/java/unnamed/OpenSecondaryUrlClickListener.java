/*
 * Reads MyApplication.secondaryUrl: a non-empty value is opened as an OPEN_URL action, and a null
 * or empty one toasts error_empty_url.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopLoginView;

public final class OpenSecondaryUrlClickListener implements View.OnClickListener {
    private WeShopLoginView view;

    public OpenSecondaryUrlClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (MyApplication.secondaryUrl != null && !MyApplication.secondaryUrl.equals("")) {
            // The action carries the URL as sourceId with actionId 20 and is launched with null as
            // the third argument.
            ActionItem actionItem = new ActionItem();
            actionItem.actionId = 20;
            actionItem.type = ActionLauncher.OPEN_URL;
            actionItem.sourceId = MyApplication.secondaryUrl;
            ActionLauncher.launch(WeShopLoginView.getActivity(this.view), actionItem, null);
        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.error_empty_url), Toast.LENGTH_SHORT).show();
        }
    }
}
