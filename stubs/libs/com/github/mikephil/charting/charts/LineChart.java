// Stand-in for MPAndroidChart's LineChart (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set is a line through its entries, optionally filled below, with a circle per point. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                lastX = slotStart(e.getXIndex()) + slotSize() / 2;
                float y = valueToPixel(e.getVal(), set.getAxisDependency());
                if (i == 0) {
                    firstX = lastX;
                    line.moveTo(lastX, y);
                } else {
                    line.lineTo(lastX, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, mContentRect.bottom);
                fill.lineTo(firstX, mContentRect.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = slotStart(e.getXIndex()) + slotSize() / 2;
                float y = valueToPixel(e.getVal(), set.getAxisDependency());
                // The circle of the entry at set.getMaxIndex() is drawn 1.8 times larger here, and
                // circles are drawn with no check for a switch that turns them off; MPAndroidChart
                // gives every circle of a set the same radius and draws them only when circles are
                // enabled.
                float radius = dp(set.getCircleRadius()) * (i == set.getMaxIndex() ? 1.8f : 1f);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
            }
        }
    }
}
