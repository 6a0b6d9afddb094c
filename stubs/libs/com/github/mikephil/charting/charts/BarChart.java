// Stand-in for MPAndroidChart's BarChart (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars from zero to each value; the bars of several data sets stand side by side in each x slot,
 * with the group space (percent of a bar) left over. A bar shadow fills the slot behind.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        int count = mData.getDataSetCount();
        float bar = slotSize() / (count + mData.getGroupSpace() / 100f);
        float gap = (slotSize() - bar * count) / 2;
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < count; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            float zero = valueToPixel(Math.max(0f, getYChartMin(set.getAxisDependency())), set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float start = slotStart(e.getXIndex());
                float from = start + gap + s * bar;
                float value = valueToPixel(e.getVal(), set.getAxisDependency());
                // The shadow here is always this fixed grey. In MPAndroidChart it takes the data
                // set's bar shadow colour, which only defaults to this grey.
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    drawBar(canvas, from, from + bar, zero, isHorizontal() ? mContentRect.right : mContentRect.top);
                }
                mPaint.setColor(set.getColor(i));
                drawBar(canvas, from, from + bar, zero, value);
            }
        }
    }

    private void drawBar(Canvas canvas, float from, float to, float zero, float value) {
        if (isHorizontal()) {
            canvas.drawRect(Math.min(zero, value), from, Math.max(zero, value), to, mPaint);
        } else {
            canvas.drawRect(from, Math.min(zero, value), to, Math.max(zero, value), mPaint);
        }
    }
}
