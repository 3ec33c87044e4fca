/*
 * Reacts to taps on category group headers. A group with no children acts as a leaf and selects
 * its own category the same way a child tap does. Every tapped group also gets its arrow image
 * swapped.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private ShopCategoryPanel panel;
    private ArrayList list;

    CategoryGroupClickListener(ShopCategoryPanel panel, ArrayList list) {
        this.panel = panel;
        this.list = list;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // groupPosition indexes list, which is the same list that setCategories hands to the
        // adapter.
        CategoryGroup group = (CategoryGroup) this.list.get(groupPosition);
        if (group.children.size() == 0) {
            WeShopShopHomeView.getSearchBox(this.panel.owner).setText("");
            this.panel.hide();
            WeShopShopHomeView.setCategoryId(this.panel.owner, group.id);
            WeShopShopHomeView.setKeywords(this.panel.owner, "");
            this.panel.owner.loadGoods(WeShopShopHomeView.getCategoryId(this.panel.owner), "", "");
        }
        // Expansion is read before the list toggles the group, so the image is chosen from the
        // state the click is leaving.
        if (this.panel.categoryList.isGroupExpanded(groupPosition)) {
            ((ImageView) v.findViewById(2131361861)).setImageResource(2130837743);
        } else {
            ((ImageView) v.findViewById(2131361861)).setImageResource(2130837720);
        }
        // Returning false lets ExpandableListView carry out its own expand or collapse.
        return false;
    }

}
