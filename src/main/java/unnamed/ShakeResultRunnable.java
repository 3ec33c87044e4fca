/*
 * Calls showResult on the thread of the handler that posts it; ShakeLoadTask stores the result on
 * the view before posting this.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CShakeView;

/**
 * Posted when the server has answered a shake: what was drawn is shown.
 */
final class ShakeResultRunnable implements Runnable {
	private CShakeView shakeView;

	ShakeResultRunnable(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		shakeView.showResult();
	}
}
