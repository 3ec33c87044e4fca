/*
 * Callback that ends the module page's refresh by calling finishRefresh whenever it is invoked.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModulePageCallback implements Callback {

	public ModulePageCallback(ModulePageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onCallback() {
		ModulePageView.finishRefresh(this.pageView);
	}

	private ModulePageView pageView;
}
