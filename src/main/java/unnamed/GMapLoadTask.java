/*
 * GMapController.refresh creates and executes this task. The constructor shows a loading dialog,
 * doInBackground calls ApiClient.loadList off the UI thread, and onPostExecute dismisses the
 * dialog before reporting. Any exception during the load is printed and turned into a null result,
 * so every failure reaches onPostExecute the same way.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListGMapView;

/**
 * Fetches the channel's items for the Google map, then hands them to the controller; a failed
 * status shows its message, a failed fetch the generic one.
 */
public final class GMapLoadTask extends AsyncTask<Void, Void, ContentListResult> {
	private CListGMapView owner;
	private ActionItem request;
	private GMapController controller;
	private LoadingDialog progressDialog;

	public GMapLoadTask(CListGMapView owner, ActionItem request, GMapController controller) {
		this.owner = owner;
		this.request = request;
		this.controller = controller;
		// The dialog is shown in the constructor, so the task has to be built on the UI thread.
		this.progressDialog = LoadingDialog.create(owner);
		this.progressDialog.show();
	}

	@Override
	protected ContentListResult doInBackground(Void... params) {
		try {
			return ApiClient.loadList(owner, request, "", 1, 0, "");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ContentListResult result) {
		// Dismissed first on every path, before either an error dialog appears or the markers are
		// drawn.
		progressDialog.dismiss();
		if (result == null) {
			ActionLauncher.showError(owner, owner.getString(R.string.str_f), null);
		} else if (!result.status.success) {
			ActionLauncher.showError(owner, result.status.message, result.status);
		} else {
			controller.showItems(result.items);
		}
	}
}
