package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class OrderCountFetchTask implements Runnable {
    final WeShopUserInfoView view;

    public OrderCountFetchTask(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getHostActivity(view);
            // The URL is built as base URL + "/weshop/order/wsordernumber." + extension + "?" +
            // common params. With base B, extension E and params P this gives
            // B/weshop/order/wsordernumber.E?P.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/wsordernumber." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(activity);
            OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
            // A successful response is posted to the view's handler to update the badges. On
            // failure the server's message is shown, on an exception the network error; either
            // ends the loading view.
            if (response.result.success) {
                WeShopUserInfoView.getHandler(view).post(new OrderCountUpdateTask(this, response));
            } else {
                WeShopUserInfoView.showError(view, WeShopUserInfoView.getHostActivity(view), response.result.message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopUserInfoView.showError(view, WeShopUserInfoView.getHostActivity(view), WeShopUserInfoView.getHostActivity(view).getString(R.string.str_f));
        }
    }
}
