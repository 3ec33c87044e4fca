/*
 * Background task that loads a person detail page through ApiClient using the ids of the page's
 * item. It stores the result on the page view and then either shows it or hands a failed status or
 * an exception to the page's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {

	public PersonDetailLoader(PersonDetailPageView detailView) {
		super();
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		// The loading flag turns a run started during another load into a no-op; it is cleared on
		// success and on exception, but stays set when the status reports failure.
		if (!PersonDetailPageView.isLoading(detailView)) {
			PersonDetailPageView.setLoading(detailView, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setDetail(detailView, ApiClient.loadDetailPage(PersonDetailPageView.getActivity(detailView),
						PersonDetailPageView.getItem(detailView).zid, PersonDetailPageView.getItem(detailView).actionId, "",
						PersonDetailPageView.getItem(detailView).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getItem(detailView), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getDetail(detailView).status.success) {
					final LoadResult result = PersonDetailPageView.getDetail(this.detailView).status;
					PersonDetailPageView.getHandler(this.detailView).post(new PersonDetailResultPoster(this, result));
				} else {
					PersonDetailPageView.showDetailPage(detailView, PersonDetailPageView.getActivity(detailView), PersonDetailPageView.getDetail(detailView).title);
					PersonDetailPageView.setLoading(detailView, false);
					PersonDetailPageView.getProgressDialog(detailView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Cleared before the dialog is posted so that its retry can start a new load.
				PersonDetailPageView.setLoading(detailView, false);
				PersonDetailPageView.getProgressDialog(detailView).dismiss();
				PersonDetailPageView.getHandler(detailView).post(new PersonDetailErrorDialog(this, e));
			}
		}
	}

	final PersonDetailPageView detailView;
}
