/*
 * Shows a submit exception's message through the evaluation page's error display on the UI thread.
 * getMessage can return null for exceptions that carry no message.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

final class WeShopSubmitExceptionRunnable implements Runnable {
    private WeShopEvaluationSubmitRunnable task;
    private Exception error;

    WeShopSubmitExceptionRunnable(WeShopEvaluationSubmitRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showError(task.clickHandler.pageView, WeShopEvaluationView.getActivity(task.clickHandler.pageView), error.getMessage());
    }
}
