/*
 * Feeds an ExpandableListView from a map of report lists keyed by group title: the array decides
 * the group order and the map supplies each group's children. Group rows and report rows use
 * Android's stock one-line layouts. Each report row shows its time text and carries its own click
 * handler that starts RoomHubActivity.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvelio.zszt.model.MonthlyListModel;
import com.norvelio.zszt.ui.room.MonthReportDtRevisionFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;

import java.util.List;
import java.util.Map;

/**
 * 月报列表: one group per year title, its children are that year's reports. Tapping a report opens
 * MonthReportDtRevisionFragment in RoomHubActivity with the report id and the report's year.
 * Every title in groupTitles must be a key of dataset.
 */
public class MonthlyListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Keyed by the same strings as groupTitles; each list holds one group's children in display
     * order.
     */
    private Map<String, List<MonthlyListModel.月报Bean>> dataset;
    /**
     * Groups appear in this array's order, whatever the map's iteration order is.
     */
    private String[] groupTitles;

    public MonthlyListAdapter(Context context, Map<String, List<MonthlyListModel.月报Bean>> dataset, String[] groupTitles) {
        this.context = context;
        this.dataset = dataset;
        this.groupTitles = groupTitles;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The map is read on each call, so a list changed in place shows its new size after
        // notifyDataSetChanged.
        return dataset.get(groupTitles[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public MonthlyListModel.月报Bean getChild(int groupPosition, int childPosition) {
        return dataset.get(groupTitles[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; child ids restart at 0 in every group, so a child id is unique
        // only together with its group id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with parent for its layout params but not attached, because the list
            // attaches the returned row itself.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groupTitles[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Final so that the click handler below captures the bean this row is bound to now.
        final MonthlyListModel.月报Bean bean = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.get月报时间());
        // The listener is replaced on every call, so a recycled row opens its current report.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoomHubActivity.class);
                intent.putExtra(RoomHubActivity.FRAGMENT_NAME_TAG, MonthReportDtRevisionFragment.class.getName());
                // String concatenation turns the id into text, so this extra is always a String.
                intent.putExtra(MonthReportDtRevisionFragment.REPORT_ID_TAG, bean.get月报编号() + "");
                // The year goes under a literal key rather than a constant, so the receiving side
                // must use the same text.
                intent.putExtra("年份", bean.getYear());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
