// Stand-in for MPAndroidChart's RadarChart (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * One spoke per x position; each data set is a polygon with its values scaled from the centre
 * (0) to the largest value at the edge, filled when the data set says so.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getSliceAngle() {
        return 360f / Math.max(1, mData.getXValCount());
    }

    private float getScale() {
        float max = Math.max(mData.getYMax(YAxis.AxisDependency.LEFT), 0f);
        return max == 0f ? 0f : getRadius() / max;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the spokes are drawn here, always light grey and 0.5 dp wide; MPAndroidChart also
        // draws the inner web rings and lets the web colour and width be set.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < mData.getXValCount(); i++) {
            float[] end = getPosition(getRadius(), i * getSliceAngle());
            canvas.drawLine(mContentRect.centerX(), mContentRect.centerY(), end[0], end[1], mPaint);
        }
        for (IRadarDataSet iSet : mData.getDataSets()) {
            RadarDataSet set = (RadarDataSet) iSet;
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path polygon = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = getMarkerPosition(set.getEntryForIndex(i), null);
                if (i == 0) {
                    polygon.moveTo(p[0], p[1]);
                } else {
                    polygon.lineTo(p[0], p[1]);
                }
            }
            polygon.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(polygon, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(polygon, mPaint);
        }
    }

    @Override
    protected int getXIndexAt(float x, float y) {
        float angle = getAngleFromRotation(x, y) + getSliceAngle() / 2;
        return (int) (angle / getSliceAngle()) % Math.max(1, mData.getXValCount());
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        // Negative values sit at the centre in this stub; MPAndroidChart measures each distance
        // from the y axis minimum instead.
        return getPosition(Math.max(0f, e.getVal()) * getScale(), e.getXIndex() * getSliceAngle());
    }
}
