/*
 * Runnable that fetches one page of the gallery's list on a background thread and stores it in the
 * gallery view. A failed status is reported through LoadFailureTask and an exception through
 * LoadErrorTask, both posted to the gallery's handler. On success it hands off to onLoadFinished.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView galleryView;

	public GalleryLoadTask(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void run() {
		// The loading flag is set before the request so the selection listener will not start a
		// second page load meanwhile.
		CListGalleryView.setLoading(galleryView, true);

		try {
			CListGalleryView.setResult(galleryView, ApiClient.loadList(CListGalleryView.getActivity(galleryView), CListGalleryView.getAction(galleryView), "", CListGalleryView.getPage(galleryView), 0, CListGalleryView.getExtraParam(galleryView) ));

			CListGalleryView.setFirstLoad(galleryView, false);
			CListGalleryView.getLoadingDialog(galleryView).dismiss();
			
			if (!CListGalleryView.getResult(galleryView).status.success) {
				LoadResult status = CListGalleryView.getResult(galleryView).status; 
				String message = CListGalleryView.getResult(galleryView).status.message; 

				galleryView.handler.post(new LoadFailureTask(this, status, message));
			}
			else {
				CListGalleryView.onLoadFinished(galleryView);
			}
		}
		catch (Exception e) {
			CListGalleryView.getLoadingDialog(galleryView).dismiss();
			CListGalleryView.setLoading(galleryView,false);
			
			galleryView.handler.post(new LoadErrorTask(this, e));
		}
	}
}
