/*
 * Refresh listener with the same effect as ModuleReloadListener: each trigger calls
 * ModulePageView.reload on the page.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModuleRetryListener implements RefreshListener {

	public ModuleRetryListener(ModulePageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onTrigger() {
		ModulePageView.reload(this.pageView);
	}

	private ModulePageView pageView;
}
