/*
 * Shows the native API's failure message through the evaluation page's error display on the UI
 * thread. Unlike the success runnables, it sets no result and does not finish the activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

final class WeShopSubmitServerErrorRunnable implements Runnable {
    private WeShopEvaluationSubmitRunnable task;
    private CommentPostResult result;

    WeShopSubmitServerErrorRunnable(WeShopEvaluationSubmitRunnable task, CommentPostResult result) {
        this.task = task;
        this.result = result;
    }

    /**
     * 服务器返回处理结果失败，检查返回结果并提供错误信息
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showError(task.clickHandler.pageView, WeShopEvaluationView.getActivity(task.clickHandler.pageView), result.result.message);
    }
}
