package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

public final class ContactMenuClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView detailView;
	private LoadResult menuData;
	private Context context;
	private CharSequence[] labels;

	public ContactMenuClickListener(PersonDetailPageView personDetailPageView, LoadResult loadResult, Context context,
			CharSequence[] charSequence) {
		this.detailView = personDetailPageView;
		this.menuData = loadResult;
		this.context = context;
		this.labels = charSequence;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Indexes below the action count launch that action. The next index starts the background
		// task only while retryDisabled is false.
		if (arg1 < menuData.actions.size()) {
			ActionItem item = (ActionItem) menuData.actions.get(arg1);
			ActionLauncher.launch(context, item, null);
		} else if (arg1 == menuData.actions.size() && menuData.retryDisabled == false) {
			// 动作列表之后的一项在后台线程中执行
			new Thread(PersonDetailPageView.getLoader(detailView)).start();
		} else {
			CharSequence[] labels = this.labels;
		}

	}
}
