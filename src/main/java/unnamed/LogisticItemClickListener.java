/*
 * On a click, makes the clicked item the only selected one in the list and redraws the items with
 * the view's selected index. It then starts a new thread that fetches that item's logistics.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    final ActionItem item;

    private List items;

    public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
        this.view = view;
        this.items = items;
        this.item = item;
    }

    public final void onClick(View v) {
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }

        item.selected = true;
        this.view.updateItems(this.items, WeShopLogisticView.getSelectedIndex(this.view));
        new Thread(new LogisticFetchRunnable(this)).start();
    }
}
