/*
 * Adapter for the second tree level: each ChildEntity is a group, and the entries of its
 * childNames list are the children. ParentAdapter builds one of these for each nested list and
 * handles the clicks itself. Group and child views are single TextViews inflated once and reused
 * through convertView.
 */
package com.norvelio.zszt.util.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvelio.zszt.R;

import java.util.ArrayList;

/**
 * 二级树适配器: 组为ChildEntity(专变用户或电房), 子项为其电房名称.
 */
public class ChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ChildEntity> childs;

    public ChildAdapter(Context context, ArrayList<ChildEntity> childs) {
        this.context = context;
        this.childs = childs;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as an empty tree rather than failing.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null childNames means the node has no rows beneath it. ParentAdapter also uses that to
        // report a click on the group as a room click.
        ArrayList<String> names = childs.get(groupPosition).getChildNames();
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return childs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list calls this only for positions below getChildrenCount, so a node with null
        // childNames is never asked for a child.
        return childs.get(groupPosition).getChildNames().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. That is why hasStableIds returns false: ids shift whenever the
        // list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated layout's root has to be a TextView, because the next line casts the row
            // to one.
            convertView = View.inflate(context, R.layout.item_tree_child_group, null);
        }
        ((TextView) convertView).setText(childs.get(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tree_child, null);
        }
        ((TextView) convertView).setText(getChild(groupPosition, childPosition).toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 点击没有下级的电房(用户类型5), 传出电房编号.
     */
    public interface OnOneChildTreeViewClickListener {
        /**
         * roomId is the clicked ChildEntity's id, taken from a group that has no childNames.
         */
        void onClickPosition(String roomId);
    }
}
