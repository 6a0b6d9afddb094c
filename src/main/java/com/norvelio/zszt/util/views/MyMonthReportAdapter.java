/*
 * Expandable-list adapter that reuses MyPhotoAdapter's group and child data and replaces only the
 * views. A group shows its value as text with an arrow that follows the expanded state. Its child
 * is a vertical stack with one inflated row per WorkOrderModel, showing that model's title.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkOrderModel;

import java.util.List;

/**
 * 按名称分组的月报树: TreeNode.parent为组名, 每组一个子项, 即该组的WorkOrderModel列表, 每条一行显示标题.
 */
public class MyMonthReportAdapter extends MyPhotoAdapter {

    public MyMonthReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // convertView is reused when offered, so the layout is inflated only for new group
            // rows.
            convertView = View.inflate(parent.getContext(), R.layout.item_photo_gallery_listview_groupview, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.groupview_date);
        // String.valueOf turns a null group into the text "null" rather than failing.
        name.setText(String.valueOf(getGroup(groupPosition)));
        ImageView image = (ImageView) convertView.findViewById(R.id.groupview_indicator);
        // The bottom arrow marks an expanded group and the right arrow a collapsed one.
        image.setImageResource(isExpanded ? R.drawable.indicator_arrow_bottom : R.drawable.indicator_arrow_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Built fresh on every call, ignoring convertView, so the rows always match the current
        // list.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Unchecked cast: the child data has to be a List of WorkOrderModel, or the loop fails at
        // runtime.
        List<WorkOrderModel> models = (List<WorkOrderModel>) getChild(groupPosition, childPosition);
        if (models != null) {
            for (WorkOrderModel model : models) {
                // One row is inflated for each model. A null list produces an empty stack.
                View row = View.inflate(parent.getContext(), R.layout.item_month_report, null);
                ((TextView) row.findViewById(R.id.title)).setText(model.title);
                layout.addView(row);
            }
        }
        return layout;
    }
}
