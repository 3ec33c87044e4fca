/*
 * Launches the action group at the clicked position of the main list. Clicks coming from the
 * activity's sub list view are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		if (parent == main.getSubListView(this.activity)) {
			return;
		}
		// Positions past the end of actionGroups are ignored, and a group with no items does
		// nothing. For a group of several items, the first item is launched together with an
		// InnerItem wrapping the whole group.
		if (main.getConfig(this.activity).actionGroups.size() > position) {
			if (main.getConfig(this.activity).actionGroups.get(position).items.size() > 1) {// 大于一个小项目就显示二级菜单
				InnerItem innerItem = new InnerItem(true, main.getConfig(
						this.activity).actionGroups.get(position), null);
				ActionLauncher.launch(this.activity, main.getConfig(this.activity)
						.actionGroups.get(position).items.get(0), innerItem);
			} else if (main.getConfig(this.activity).actionGroups.get(position).items.size() == 1) {// 只有一个就直接运行
				ActionLauncher.launch(this.activity, main.getConfig(this.activity).actionGroups
						.get(position).items.get(0), null);
			}
		}
	}
}
