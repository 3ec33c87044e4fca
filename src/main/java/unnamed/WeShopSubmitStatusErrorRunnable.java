/*
 * Shows the message from the order finish endpoint's StatusInfo when it reports failure, on the UI
 * thread. Unlike the finish runnable, it leaves the activity open and sets no result.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

final class WeShopSubmitStatusErrorRunnable implements Runnable {
    private WeShopEvaluationSubmitRunnable task;
    private LoadResult result;

    WeShopSubmitStatusErrorRunnable(WeShopEvaluationSubmitRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }

    /**
     * 服务器返回处理结果失败，错误信息来自服务器
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showError(task.clickHandler.pageView, WeShopEvaluationView.getActivity(task.clickHandler.pageView), result.message);
    }
}
