/*
 * Adapter for the first tree level, in which each ParentEntity is a group with exactly one child
 * row. That row is a freshly built ExpandableListView backed by a ChildAdapter over the entity's
 * childs. The nested list measures to its full height so it can sit inside the outer list without
 * scrolling. Clicks inside it are converted into calls on the two optional listeners stored here.
 * Both listeners are read when a click happens, so they may be set after the views exist.
 */
package com.norvelio.zszt.util.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvelio.zszt.R;

import java.util.ArrayList;

/**
 * 一级树适配器: 组为ParentEntity(公司), 展开后是一个用ChildAdapter的二级ExpandableListView.
 */
public class ParentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ParentEntity> parents;
    /**
     * Receives row clicks from the nested lists, with the full path of positions.
     */
    private OnChildTreeViewClickListener onChildTreeViewClickListener;
    /**
     * Receives group clicks on leaf nodes that have no childNames.
     */
    private ChildAdapter.OnOneChildTreeViewClickListener oneChildTreeViewClickListener;

    public ParentAdapter(Context context, ArrayList<ParentEntity> parents) {
        this.context = context;
        this.parents = parents;
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener listener) {
        this.onChildTreeViewClickListener = listener;
    }

    public void setOneChildTreeViewClickListener(ChildAdapter.OnOneChildTreeViewClickListener listener) {
        this.oneChildTreeViewClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return parents == null ? 0 : parents.size();
    }

    /**
     * 每个公司只有一个子项, 即装着它全部ChildEntity的二级列表.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> childs = parents.get(groupPosition).getChilds();
        // Returns 1 when there is anything to nest and 0 otherwise, so a company with no nodes
        // shows no expand content.
        return childs == null || childs.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole childs list, because the single child row represents all of it.
        return parents.get(groupPosition).getChilds();
    }

    @Override
    public long getGroupId(int groupPosition) {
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
            convertView = View.inflate(context, R.layout.item_tree_parent, null);
        }
        ((TextView) convertView).setText(parents.get(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(final int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new nested list and ChildAdapter are built on every call and convertView is ignored.
        // Groups expanded inside the nested list therefore start collapsed whenever this row is
        // rebuilt.
        final ArrayList<ChildEntity> childs = parents.get(parentPosition).getChilds();
        // 二级列表按内容撑开高度, 展开收起时随之重新测量
        ExpandableListView listView = new ExpandableListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A MeasureSpec keeps its size in the low 30 bits, so Integer.MAX_VALUE >> 2 is
                // the largest size that fits. Used with AT_MOST, it lets the list measure every
                // row instead of only one screen's worth.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        listView.setAdapter(new ChildAdapter(context, childs));
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 用户类型5: 二级就是电房, 点击直接传出电房编号
                if (oneChildTreeViewClickListener != null && childs.get(groupPosition).getChildNames() == null) {
                    oneChildTreeViewClickListener.onClickPosition(childs.get(groupPosition).getId());
                    return true;
                }
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // parentPosition is captured from the enclosing call, so a click reports the
                // company index, the node index and the row index. For example, (0, 2, 1) means
                // the second name under the third node of the first company.
                if (onChildTreeViewClickListener != null) {
                    onChildTreeViewClickListener.onClickPosition(parentPosition, groupPosition, childPosition);
                }
                // Consumes the click even when no listener is set.
                return true;
            }
        });
        return listView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnChildTreeViewClickListener {
        void onClickPosition(int parentPosition, int groupPosition, int childPosition);
    }
}
