/*
 * Starts the detail page's background loading. The item detail fetch runs when a detail task
 * already exists and the item is valid, and the comment list is fetched for anyone who is not a
 * guest. Each new task is stored on the page view before it is started.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailLoader implements Reloadable {
    private WeShopDetailPageView pageView;
    private WeShopDetailData pageData;

    public WeShopDetailLoader(WeShopDetailPageView pageView, WeShopDetailData pageData) {
        this.pageView = pageView;
        this.pageData = pageData;
    }

    /**
     * 加载，条件满足时异步加载数据
     */
    @Override
    public final void load() {
        // The existing task is handed to the new DetailFetchTask, and the new task then takes its
        // place on the page view.
        if (WeShopDetailPageView.getDetailTask(pageView) != null && pageData.item.valid) {
            // 获取数据
            WeShopDetailPageView.setDetailTask(pageView, new DetailFetchTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailTask(pageView), null, pageData.actionItem));
            // From API 11, AsyncTask.execute runs tasks one at a time, so each task goes to
            // AsyncTask's shared pool and can run alongside the others.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getDetailTask(pageView).execute();
            }
        }

        // 获取其他评论列表
        if (!MyApplication.isGuest) {
            // This does not depend on the detail check above, so both fetches can be running at
            // the same time.
            WeShopDetailPageView.setCommentTask(pageView, new DetailCommentTask(WeShopDetailPageView.getActivity(pageView), pageView));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCommentTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getCommentTask(pageView).execute();
            }
        }
    }
}
