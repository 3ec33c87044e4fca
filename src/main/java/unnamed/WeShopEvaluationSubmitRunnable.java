/*
 * Posts the evaluation off the UI thread and reports back by posting a runnable to the page's
 * content view. With useNativeApi it calls ApiClient.submitEvaluation. Otherwise it builds a URL
 * to the order finish endpoint with query parameters and reads the StatusInfo object from the
 * reply. On success both routes toast and finish, with result 222 or 60235 depending on the route;
 * any exception goes to the exception runnable.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopEvaluationSubmitRunnable implements Runnable {
    final WeShopEvaluationSubmitClickListener clickHandler;
    private String picIds;

    WeShopEvaluationSubmitRunnable(WeShopEvaluationSubmitClickListener clickHandler, String picIds) {
        this.clickHandler = clickHandler;
        this.picIds = picIds;
    }

    /**
     * 执行发布评论，如果出现异常则提示相关信息
     */
    public final void run() {
        try {
            String comment = WeShopEvaluationView.getEditText(clickHandler.pageView).getText().toString();
            // An empty comment with pictures is replaced by a string resource, so a post with only
            // pictures still carries text. An empty comment with no pictures stays empty.
            if (comment.equals("") && !picIds.equals("")) {
                comment = WeShopEvaluationView.getActivity(clickHandler.pageView).getString(2131165316);
            }
            if (clickHandler.actionItem.useNativeApi) {
                CommentPostResult result = ApiClient.submitEvaluation(WeShopEvaluationView.getActivity(clickHandler.pageView), 0, comment, 0, 0, 0, picIds, WeShopEvaluationView.getQueryParams(clickHandler.pageView));
                if (!result.result.success) {
                    WeShopEvaluationView.getContentView(clickHandler.pageView).post(new WeShopSubmitServerErrorRunnable(this, result));
                } else {
                    WeShopEvaluationView.getContentView(clickHandler.pageView).post(new WeShopSubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(clickHandler.pageView);
                // The comment and id list are URL-encoded, while the page's query params and the
                // common params are appended as they are. The one-argument URLEncoder.encode uses
                // the platform default charset.
                JSONObject fetchResult = HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.extension + "?" + WeShopEvaluationView.getQueryParams(clickHandler.pageView) + "&msg=" + URLEncoder.encode(comment) +
                        "&PicIds=" + URLEncoder.encode(picIds) + ServerConfig.getCommonParams(activity), 0, true, false).getJSONObject("StatusInfo");
                LoadResult statusInfo = new LoadResult(fetchResult);
                if (!statusInfo.success) {
                    WeShopEvaluationView.getContentView(clickHandler.pageView).post(new WeShopSubmitStatusErrorRunnable(this, statusInfo));
                } else {
                    WeShopEvaluationView.getContentView(clickHandler.pageView).post(new WeShopSubmitFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            // 意外错误
            WeShopEvaluationView.getContentView(clickHandler.pageView).post(new WeShopSubmitExceptionRunnable(this, e));
        }
    }
}
