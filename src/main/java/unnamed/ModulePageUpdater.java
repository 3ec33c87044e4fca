/*
 * Renders loaded module page data. Non-empty html is shown in the WebView with the server URL as
 * its base. Otherwise the native content layout is shown, styled and filled by the module
 * renderer. Either branch ends by calling finishRefresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {

	public ModulePageUpdater(ModulePageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {

		// Only one of the two views is visible at a time; in the html branch the loading flag
		// stays set and ModuleWebViewClient clears it when the page finishes.
		if (!ModulePageView.getPageData(this.pageView).html.equals("")) {
			ModulePageView.getContentLayout(this.pageView).setVisibility(View.GONE);
			ModulePageView.getWebView(this.pageView).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(this.pageView).loadDataWithBaseURL(ServerConfig.getServerUrl(ModulePageView.getActivity(this.pageView), ""),
					ModulePageView.getPageData(this.pageView).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.pageView).setVisibility(View.GONE);
			ModulePageView.getContentLayout(this.pageView).setVisibility(View.VISIBLE);

			// A colour of 0 means the layout keeps its current background.
			if (ModulePageView.getPageData(this.pageView).backgroundColor != 0) {
				ModulePageView.getContentLayout(this.pageView).setBackgroundColor(ModulePageView.getPageData(this.pageView).backgroundColor);
			}

			if ((ModulePageView.getPageData(this.pageView).backgroundImage != null) && (!ModulePageView.getPageData(this.pageView).backgroundImage.equals(""))) {
				BackgroundImageTask imageTask = new BackgroundImageTask(ModulePageView.getActivity(this.pageView), ModulePageView.getContentLayout(this.pageView),
						ModulePageView.getPageData(this.pageView).backgroundImage);
				imageTask.execute();
			}
			ModulePageView.getModuleRenderer(this.pageView).render(ModulePageView.getPageData(this.pageView), ModulePageView.getActivity(this.pageView));

			ModulePageView.setLoading(this.pageView, false);

		}
		ModulePageView.finishRefresh(this.pageView);

	}

	private ModulePageView pageView;

}
