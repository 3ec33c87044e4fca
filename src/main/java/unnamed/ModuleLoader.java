/*
 * Background task that fetches a module page through ApiClient and stores it on the page view.
 * Success is handled in place, while a failed status is posted to the page's handler as a
 * ModuleLoadPoster and an exception as a ModuleErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModuleLoader implements Runnable {

    final ModulePageView pageView;

	public ModuleLoader(ModulePageView pageView) {
		super();
        this.pageView = pageView;
	}

	@Override
	public final void run() {
		try {
			// The loading flag turns overlapping runs into no-ops; this class clears it only on
			// exception.
			if (!ModulePageView.isLoading(pageView)) {
				ModulePageView.setLoading(pageView, true);

				ModulePageView.setPageData(pageView, ApiClient.loadModulePage(ModulePageView.getActivity(pageView), ModulePageView.getModuleId(pageView), ModulePageView.getModuleArgs(pageView)));

				if (ModulePageView.getPageData(pageView).status.success) {
					ModulePageView.onPageLoaded(pageView);
					ModulePageView.getProgressDialog(pageView).dismiss();
				} else {
					final LoadResult result = ModulePageView.getPageData(pageView).status;
					ModulePageView.getHandler(pageView).post(new ModuleLoadPoster(this, result));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(pageView, false);
			ModulePageView.getProgressDialog(pageView).dismiss();

			ModulePageView.getHandler(pageView).post(new ModuleErrorDialog(this, e));

		}
	}

}
