package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

/**
 * Ends the module page's refresh state whenever this callback fires.
 */
public final class ModulePageCallback implements Callback {

	public ModulePageCallback(ModulePageView onCallback) {
		this.onCallback = onCallback;
	}

	@Override
	public final void onCallback() {
		ModulePageView.finishRefresh(this.onCallback);
	}

	private ModulePageView onCallback;
}
