// Stand-in for MPAndroidChart's PieChart (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * One slice per entry of the (single) data set, sized by its share of the total, in the data
 * set's colours, with a hole and a transparent ring when enabled. The legend lists the x labels;
 * a selected slice is moved out by the selection shift.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private boolean mDrawSliceText = true;
    private boolean mUsePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    private PieDataSet getSet() {
        return (PieDataSet) mData.getDataSetByIndex(0);
    }

    private float getTotal() {
        float total = 0f;
        for (int i = 0; i < getSet().getEntryCount(); i++) {
            total += Math.abs(getSet().getEntryForIndex(i).getVal());
        }
        return total;
    }

    /** Sweep (degrees) of the slice of entry i. */
    private float getSweep(int i, float total) {
        return total == 0f ? 0f : Math.abs(getSet().getEntryForIndex(i).getVal()) / total * 360f;
    }

    /**
     * No centre text, slice labels or values are drawn; setDrawCenterText, setDrawSliceText and
     * setUsePercentValues only store their flags in this stub, while MPAndroidChart draws the
     * centre text and the slice labels, and shows the values as percents when asked.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getSet();
        float total = getTotal();
        float radius = getRadius() - dp(set.getSelectionShift());
        float angle = 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = getSweep(i, total);
            float shift = isSelected(set.getEntryForIndex(i)) ? dp(set.getSelectionShift()) : 0f;
            float[] centre = getPosition(shift, angle + sweep / 2);
            RectF oval = new RectF(centre[0] - radius, centre[1] - radius, centre[0] + radius, centre[1] + radius);
            mPaint.setColor(set.getColor(i));
            float space = Math.min(set.getSliceSpace(), sweep / 2);
            canvas.drawArc(oval, getRotationAngle() + angle + space / 2, sweep - space, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mContentRect.centerX(), mContentRect.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mContentRect.centerX(), mContentRect.centerY(), radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }

    private boolean isSelected(Entry e) {
        if (getHighlighted() != null) {
            for (Highlight h : getHighlighted()) {
                if (getEntryFor(h) == e) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getXIndexAt(float x, float y) {
        float total = getTotal();
        float touched = getAngleFromRotation(x, y);
        float angle = 0f;
        for (int i = 0; i < getSet().getEntryCount(); i++) {
            angle += getSweep(i, total);
            if (touched < angle) {
                return getSet().getEntryForIndex(i).getXIndex();
            }
        }
        return -1;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        float total = getTotal();
        float angle = 0f;
        for (int i = 0; i < getSet().getEntryCount(); i++) {
            float sweep = getSweep(i, total);
            if (getSet().getEntryForIndex(i) == e) {
                return getPosition(getRadius() * 0.7f, angle + sweep / 2);
            }
            angle += sweep;
        }
        return new float[]{mContentRect.centerX(), mContentRect.centerY()};
    }

    @Override
    protected int getLegendCount() {
        return getSet().getEntryCount();
    }

    @Override
    protected int getLegendColor(int i) {
        return getSet().getColor(i);
    }

    @Override
    protected String getLegendLabel(int i) {
        int xIndex = getSet().getEntryForIndex(i).getXIndex();
        return xIndex < mData.getXVals().size() ? mData.getXVals().get(xIndex) : null;
    }
}
