/*
 * Runnable posted after a module load throws; it shows a dialog with the exception message, whose
 * retry button restarts loading and whose exit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ModulePageView;

final class ModuleErrorDialog implements Runnable {

	public ModuleErrorDialog(ModuleLoader moduleLoader, Exception exception) {
		this.loader = moduleLoader;
		this.error = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loader.pageView)).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.app_name).setMessage(
				error.getMessage()).setPositiveButton(R.string.loading_data_retry, new ModuleErrorRetryListener(this)).setNegativeButton(
				R.string.exit, new ModuleErrorExitListener(this)).show();
	}

	/**
	 * Package-visible so both button listeners can reach the page view through the loader.
	 */
	final ModuleLoader loader;
	private Exception error;
}
