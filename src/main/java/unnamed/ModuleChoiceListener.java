/*
 * Maps a tap in a choice dialog either to one of the load result's actions or to a reload of the
 * module page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModuleChoiceListener implements DialogInterface.OnClickListener {

	public ModuleChoiceListener(ModulePageView pageView, LoadResult result, Context context, CharSequence[] choices) {
		this.pageView = pageView;
		this.result = result;
		this.context = context;
		this.choices = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. For example, with 3 actions, 0 to 2
		// launch, 3 reloads unless retry is disabled, and any higher index does nothing.
		if (which < this.result.actions.size()) {
			ActionLauncher.launch(this.context, this.result.actions.get(which), null);
		} else if ((which == this.result.actions.size()) && (!this.result.retryDisabled)) {
			// The entry right after the actions starts a reload
			new Thread(ModulePageView.getLoader(this.pageView)).start();
		}
	}

	private Context context;
	private CharSequence[] choices;
	private ModulePageView pageView;
	private LoadResult result;
}
