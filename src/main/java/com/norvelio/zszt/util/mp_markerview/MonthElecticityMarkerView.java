/*
 * Marker for a line chart that behaves exactly like DayElectricityMarkView, and also hands outside
 * code the title view from the same inflated layout.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.TextView;

import com.norvelio.zszt.R;

/**
 * 首页当月用电量折线图的游标：同当日的游标，另有标题 tvTitle，由 CallBack 写入文字。
 */
public class MonthElecticityMarkerView extends DayElectricityMarkView {
    /**
     * Looked up once, right after the superclass constructor has inflated layoutResource. A layout
     * without a tvTitle id leaves this field, and the value getTvTitle returns, null.
     */
    private TextView tvTitle = findViewById(R.id.tvTitle);

    public TextView getTvTitle() {
        return tvTitle;
    }

    public MonthElecticityMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
