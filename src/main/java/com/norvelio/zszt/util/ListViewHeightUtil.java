/*
 * Static helper that measures every row from a ListView's adapter and fixes the list's height to
 * their total.
 */
package com.norvelio.zszt.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightUtil {

    /**
     * Sets the ListView's height to the sum of all its rows and dividers, so that inside a
     * ScrollView it shows every row. Call it after setAdapter; a list without adapter is left as
     * it is.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so
            // recycled rows cannot skew the sum.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For 3 rows of 40 px and a 2 px divider, the height is
        // 120 + 2 * 2 = 124.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
