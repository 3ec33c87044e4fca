/*
 * Handles a tap on a category child row: it asks the category panel to hide, clears the search box
 * and the keywords, stores the child's id as the shop's category, then reloads goods for that
 * category.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

final class CategoryChildClickListener implements View.OnClickListener {

    private CategoryChild child;
    private CategoryListAdapter adapter;

    CategoryChildClickListener(CategoryListAdapter adapter, CategoryChild child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.owner.hide();
        WeShopShopHomeView.getSearchBox(this.adapter.owner.owner).setText("");
        WeShopShopHomeView.setCategoryId(this.adapter.owner.owner, this.child.id);
        WeShopShopHomeView.setKeywords(this.adapter.owner.owner, "");
        // The id is read back through getCategoryId, so the goods load uses the value stored two
        // lines above.
        this.adapter.owner.owner.loadGoods(WeShopShopHomeView.getCategoryId(this.adapter.owner.owner), "", "");
    }

}
