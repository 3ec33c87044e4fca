/*
 * Slides a category list in and out over the shop home view. The constructor inflates the panel,
 * puts a tappable heading above the list, and wires the show and hide animations plus click
 * handlers for the empty area and the heading. setCategories installs a CategoryListAdapter,
 * expands each group that has children and attaches the group click handler. show() and hide()
 * start their animations only when the visible and animating flags allow it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel extends RelativeLayout {

    final WeShopShopHomeView owner;
    CategoryListAdapter categoryAdapter;
    /**
     * show() and hide() only read these two flags; neither method sets them.
     */
    boolean animating = false;
    boolean visible = false;
    ExpandableListView categoryList;
    LinearLayout emptyView;
    private Animation hideAnimation;
    private Animation showAnimation;

    public ShopCategoryPanel(WeShopShopHomeView view, Context context) {
        super(context);
        this.owner = view;
        inflate(context, 2130903056, this);
        categoryList = (ExpandableListView) findViewById(2131361863);
        TextView headerView = new TextView(context);
        headerView.setBackgroundColor(context.getResources().getColor(2131230763));
        // The padding is in pixels: 20 on the left, 15 on top, and 5 on the right and bottom.
        headerView.setPadding(20, 15, 5, 5);
        headerView.setTextSize(20.0F);
        headerView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        headerView.setText(context.getResources().getString(2131165535));
        // The heading is added here, before setCategories attaches an adapter, which older
        // ListView releases require.
        categoryList.addHeaderView(headerView);
        emptyView = (LinearLayout) findViewById(2131361862);
        hideAnimation = AnimationUtils.loadAnimation(context, 2130968582);
        showAnimation = AnimationUtils.loadAnimation(context, 2130968580);
        // The 400 ms here matches the 400 ms delay posted in
        // PanelShowAnimationListener.onAnimationStart, so change both together.
        showAnimation.setDuration(400L);
        showAnimation.setAnimationListener(new PanelShowAnimationListener(this));
        hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
        emptyView.setOnClickListener(new PanelToggleClickListener(this));
        headerView.setOnClickListener(new PanelHeaderClickListener(this));
    }

    public final void setCategories(BaseActivity activity, ArrayList categories) {
        categoryAdapter = new CategoryListAdapter(this, activity, categories);
        categoryList.setAdapter(categoryAdapter);
        // Groups without children stay collapsed. Tapping one selects it directly through
        // CategoryGroupClickListener.
        for (int i = 0; i < categories.size(); i++) {
            if (((CategoryGroup) categories.get(i)).children.size() != 0) {
                categoryList.expandGroup(i);
            }
        }
        // The group listener gets the same list as the adapter, so a group position indexes both
        // in the same way.
        categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this, categories));
    }

    public final void show() {
        if (!visible && !animating) {
            categoryList.setVisibility(View.VISIBLE);
            categoryList.startAnimation(showAnimation);
        }
    }

    public final void hide() {
        if (visible && !animating) {
            // The empty area and the list are set GONE before the hide animation starts on the
            // list.
            emptyView.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            categoryList.startAnimation(hideAnimation);
        }
    }

}
