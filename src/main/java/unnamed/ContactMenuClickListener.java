package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

public final class ContactMenuClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView detailView;
	private LoadResult menuData;
	private Context context;
	private CharSequence[] labels;

	public ContactMenuClickListener(PersonDetailPageView detailView, LoadResult menuData, Context context,
			CharSequence[] labels) {
		this.detailView = detailView;
		this.menuData = menuData;
		this.context = context;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. The next index starts the background
		// task only while retryDisabled is false.
		if (which < menuData.actions.size()) {
			ActionItem item = menuData.actions.get(which);
			ActionLauncher.launch(context, item, null);
		} else if (which == menuData.actions.size() && !menuData.retryDisabled) {
			// 动作列表之后的一项在后台线程中执行
			new Thread(PersonDetailPageView.getLoader(detailView)).start();
		}

	}
}
