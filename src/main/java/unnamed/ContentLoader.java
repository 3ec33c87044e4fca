/*
 * Loads one page and reports the outcome. The loading flag is set first, and the result of
 * ApiClient.loadList for the view's request, page and params becomes the view's page data. A
 * failed status is posted to the view's handler as a LoadResultPoster, and a success goes to
 * onLoadSucceeded. A thrown exception dismisses progress, clears loading and posts a
 * LoadErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

public final class ContentLoader implements Runnable {

    final CListGridImgTxtView view;

    public ContentLoader(CListGridImgTxtView view) {
        this.view = view;
    }

    public void run() {
        CListGridImgTxtView.setLoading(view, true);
        try {
            CListGridImgTxtView.setPageData(view, ApiClient.loadList(CListGridImgTxtView.getHostActivity(view), CListGridImgTxtView.getRequest(view), "", CListGridImgTxtView.getPage(view), 0, CListGridImgTxtView.getParams(view)));
            CListGridImgTxtView.setFirstLoad(view, false);
            if (!CListGridImgTxtView.getPageData(view).status.success) {
                final LoadResult result = CListGridImgTxtView.getPageData(view).status;
                final String message = CListGridImgTxtView.getPageData(view).status.message;
                CListGridImgTxtView.getHandler(view).post(new LoadResultPoster(this, result, message));
            } else {
                CListGridImgTxtView.onLoadSucceeded(view);
            }
        } catch (Exception e) {
            // On any exception, progress and the loading flag are reset here, and the error dialog
            // is posted to the view's handler rather than shown from this method.
            CListGridImgTxtView.getProgressDialog(view).dismiss();
            CListGridImgTxtView.setLoading(view, false);
            CListGridImgTxtView.getHandler(view).post(new LoadErrorDialog(this, e));
        }
    }
}
