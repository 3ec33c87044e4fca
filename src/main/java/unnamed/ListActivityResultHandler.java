/*
 * When a screen started with ActionLauncher.REQUEST_CODE returns and the action type is
 * CLEAR_LIST, the list adapter's items are emptied and the view refreshed. ListReloadTask then
 * runs on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.CListView;

public final class ListActivityResultHandler implements ActivityResultListener {
	final CListView listView;
	private ActionItem action;
	
	public ListActivityResultHandler(CListView listView, ActionItem action) {
		this.listView = listView;
		this.action = action;
	}


	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==ActionLauncher.REQUEST_CODE && action.type==ActionLauncher.CLEAR_LIST ) {	// 清空列表后重新加载
			CListView.getListAdapter(listView).items.clear();
			CListView.getListAdapter(listView).notifyDataSetChanged();
			new Thread( new ListReloadTask(this) ).start();
		}
	}
}
