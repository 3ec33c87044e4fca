/*
 * Closes the evaluation page after a successful native API submit by showing a toast, setting
 * result code 222 and finishing. setResult comes before finish so that the code reaches any
 * activity that started this page for a result.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

final class WeShopSubmitSuccessRunnable implements Runnable {
    private WeShopEvaluationSubmitRunnable task;

    WeShopSubmitSuccessRunnable(WeShopEvaluationSubmitRunnable task) {
        this.task = task;
    }

    /**
     * 服务器返回处理结果成功，提示发布完成
     */
    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.clickHandler.pageView), 2131165189, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.clickHandler.pageView).setResult(222);
        WeShopEvaluationView.getActivity(task.clickHandler.pageView).finish();
    }
}
