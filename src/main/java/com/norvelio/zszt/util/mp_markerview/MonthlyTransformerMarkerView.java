/*
 * Marker that fills itself with no callback. On each highlight refreshContent writes the entry's
 * data text into tvTitle and its formatted value into tvValue. The offset methods then place the
 * view centred above the touched point.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

import java.text.DecimalFormat;

/**
 * 月报图表共用的游标：第一行是点中值的说明（MPChartsUtil 放在 Entry 的 data 里，如 "1号变压器 A相"），
 * 第二行是数值，最多两位小数。
 */
public class MonthlyTransformerMarkerView extends MarkerView {
    private TextView tvTitle = findViewById(R.id.tvTitle);
    private TextView tvValue = findViewById(R.id.tvValue);
    /**
     * Keeps at least one integer digit and at most two decimals, and drops trailing zeros. For
     * example, 3.456 gives "3.46", 2.50 gives "2.5" and 0.004 gives "0".
     */
    private DecimalFormat format = new DecimalFormat("##0.##");

    public MonthlyTransformerMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // An entry without data shows only its value.
        tvTitle.setText(e.getData() == null ? "" : e.getData().toString());
        tvValue.setText(format.format(e.getVal()));
    }

    /**
     * With a 120-pixel-wide marker this returns -60, so the view's centre sits on the highlighted
     * x position.
     */
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
