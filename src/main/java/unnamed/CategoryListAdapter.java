/*
 * Supplies a two-level list of CategoryGroup items, each holding CategoryChild entries, to the
 * ExpandableListView in ShopCategoryPanel. Group and child rows are inflated once and then reused
 * through holder objects stored as view tags. Each bind of a child row gives it a new click
 * listener tied to that row's current child. That listener reaches the panel and its home view
 * through the owner field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;

import java.util.ArrayList;

final class CategoryListAdapter extends BaseExpandableListAdapter {

    /**
     * Read by CategoryChildClickListener to hide the panel and to reach the panel's home view.
     */
    final ShopCategoryPanel owner;
    private BaseActivity activity;
    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * list object itself.
     */
    private ArrayList groups = new ArrayList();
    private LayoutInflater inflater;

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public CategoryListAdapter(ShopCategoryPanel owner, BaseActivity activity, ArrayList groups) {
        this.owner = owner;
        this.activity = activity;
        this.groups = groups;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A group with an empty children list reports zero children, so it cannot expand.
        return ((CategoryGroup) this.groups.get(groupPosition)).children.size();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryChildHolder childHolder;
        if (convertView == null) {
            childHolder = new CategoryChildHolder(this.owner);
            // The holder is created and filled only when a row is first inflated; later binds
            // fetch it back from the tag.
            convertView = this.inflater.inflate(2130903054, null);
            childHolder.nameView = (TextView) convertView.findViewById(2131361826);
            convertView.setTag(childHolder);
        } else {
            childHolder = (CategoryChildHolder) convertView.getTag();
        }
        CategoryChild child = (CategoryChild) ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
        // A null or empty name empties the row, so a recycled view shows no previous text.
        if (child.name != null && !child.name.equals("")) {
            childHolder.nameView.setText(child.name);
        } else {
            childHolder.nameView.setText("");
        }
        // A new listener is set on every bind because a recycled row may now show a different
        // child.
        convertView.setOnClickListener(new CategoryChildClickListener(this, child));
        return convertView;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are likewise just positions, so they change meaning if groups are reordered.
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CategoryGroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new CategoryGroupHolder(this.owner);
            convertView = this.inflater.inflate(2130903055, null);
            groupHolder.nameView = (TextView) convertView.findViewById(2131361826);
            groupHolder.arrowView = (ImageView) convertView.findViewById(2131361861);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (CategoryGroupHolder) convertView.getTag();
        }
        CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
        // Childless groups hide the arrow with INVISIBLE, which keeps its space in the row; groups
        // with children set it back to VISIBLE, since a recycled row may have hidden it.
        if (group.children.size() == 0) {
            groupHolder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            groupHolder.arrowView.setVisibility(View.VISIBLE);
        }
        // A null or empty name empties the row, so a recycled view shows no previous text.
        if (group.name != null && !group.name.equals("")) {
            groupHolder.nameView.setText(group.name);
        } else {
            groupHolder.nameView.setText("");
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are derived from positions, not from the data, so they are reported as unstable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
