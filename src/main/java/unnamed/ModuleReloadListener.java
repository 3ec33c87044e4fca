/*
 * Refresh listener that reloads the module page through ModulePageView.reload each time it is
 * triggered.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModuleReloadListener implements RefreshListener {

	public ModuleReloadListener(ModulePageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onTrigger() {
		ModulePageView.reload(this.pageView);
	}

	private ModulePageView pageView;
}
