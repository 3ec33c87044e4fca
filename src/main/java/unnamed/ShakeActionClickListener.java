/*
 * Launches the first action of the shake view's current result through ActionLauncher, with a null
 * third argument. The result must hold at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CShakeView;

final class ShakeActionClickListener implements View.OnClickListener {
	private ShakeHolder owner;

	ShakeActionClickListener(ShakeHolder holder) {
		this.owner = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(CShakeView.getActivity(this.owner.shakeView),
				CShakeView.getShakeResult(this.owner.shakeView).actions.get(0), null);
	}
}
