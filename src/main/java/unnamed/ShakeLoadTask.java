/*
 * Runs on a background thread and ends by posting exactly one runnable to the view's handler. On
 * success it posts ShakeResultRunnable; on any exception it posts ShakeErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CShakeView;

/**
 * Draws an action from the server on its own thread; what was drawn, or the error dialog, is shown
 * on the view's handler.
 */
public final class ShakeLoadTask implements Runnable {
	private CShakeView shakeView;

	public ShakeLoadTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			// The result is stored on the view before the runnable is posted, so showResult always
			// finds it.
			CShakeView.setShakeResult(shakeView, ApiClient.loadShake(CShakeView.getActivity(shakeView), CShakeView.getAction(shakeView)));
			CShakeView.getHandler(shakeView).post(new ShakeResultRunnable(shakeView));
		} catch (Exception e) {
			e.printStackTrace();
			// The loading flag is cleared before the error dialog is posted, so a new shake can
			// start once the dialog is shown.
			CShakeView.setLoading(shakeView, false);
			CShakeView.getHandler(shakeView).post(new ShakeErrorDialogRunnable(shakeView));
		}
	}
}
