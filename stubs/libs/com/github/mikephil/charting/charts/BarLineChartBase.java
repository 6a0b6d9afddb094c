// Stand-in for MPAndroidChart's BarLineChartBase (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Charts with x positions and a left and a right y axis. Draws the grid background, border, grid
 * and axis lines; x index i sits in the middle of the i-th of getXValCount() equal slots.
 * Dragging selects like tapping when highlight-per-drag is on; a selected x gets a line in its
 * data set's highlight colour. There is no zooming: the zoom settings are only kept.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && mDragEnabled && mHighlightPerDragEnabled && hasValues()) {
            selectAt(event.getX(), event.getY());
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Horizontal bar charts lay the x positions out from bottom to top. */
    protected boolean isHorizontal() {
        return false;
    }

    private YAxis axis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    protected float getYChartMin(YAxis.AxisDependency dependency) {
        Float min = axis(dependency).getAxisMinValue();
        return min != null ? min : Math.min(0f, mData.getYMin(dependency));
    }

    protected float getYChartMax(YAxis.AxisDependency dependency) {
        YAxis axis = axis(dependency);
        if (axis.getAxisMaxValue() != null) {
            return axis.getAxisMaxValue();
        }
        float min = getYChartMin(dependency);
        float max = mData.getYMax(dependency);
        max += (max - min) * axis.getSpaceTop() / 100f;
        return max > min ? max : min + 1f;
    }

    /** Pixel of a value along the value direction (y, or x when horizontal). */
    protected float valueToPixel(float value, YAxis.AxisDependency dependency) {
        float min = getYChartMin(dependency);
        float fraction = (value - min) / (getYChartMax(dependency) - min);
        return isHorizontal() ? mContentRect.left + fraction * mContentRect.width()
                : mContentRect.bottom - fraction * mContentRect.height();
    }

    /** Length (px) of one x slot. */
    protected float slotSize() {
        float length = isHorizontal() ? mContentRect.height() : mContentRect.width();
        return length / Math.max(1, mData.getXValCount());
    }

    /** Pixel of the start of an x slot along the x direction (x, or y when horizontal). */
    protected float slotStart(int xIndex) {
        return isHorizontal() ? mContentRect.bottom - (xIndex + 1) * slotSize()
                : mContentRect.left + xIndex * slotSize();
    }

    @Override
    protected int getXIndexAt(float x, float y) {
        float pos = isHorizontal() ? mContentRect.bottom - y : x - mContentRect.left;
        int index = (int) Math.floor(pos / slotSize());
        return Math.max(0, Math.min(index, mData.getXValCount() - 1));
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        float along = slotStart(e.getXIndex()) + slotSize() / 2;
        float value = valueToPixel(e.getVal(), set.getAxisDependency());
        return isHorizontal() ? new float[]{value, along} : new float[]{along, value};
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        if (getXAxis().isEnabled() && getXAxis().isDrawGridLinesEnabled()) {
            mPaint.setColor(getXAxis().getGridColor());
            for (int i = 0; i < mData.getXValCount(); i++) {
                float p = slotStart(i) + slotSize() / 2;
                if (isHorizontal()) {
                    canvas.drawLine(mContentRect.left, p, mContentRect.right, p, mPaint);
                } else {
                    canvas.drawLine(p, mContentRect.top, p, mContentRect.bottom, mPaint);
                }
            }
        }
        // There are always four lines, one at each fifth of the height, whatever the axis values.
        // MPAndroidChart places grid lines at its computed label values and also draws the axis
        // labels, which this stub never draws.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (int i = 1; i < 5; i++) {
                float y = mContentRect.bottom - mContentRect.height() * i / 5;
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled()) {
            float zero = valueToPixel(0f, YAxis.AxisDependency.LEFT);
            mPaint.setColor(mAxisLeft.getGridColor());
            canvas.drawLine(mContentRect.left, zero, mContentRect.right, zero, mPaint);
        }
        // The x axis line is always at the bottom here. MPAndroidChart puts the x axis at the top
        // unless its position is changed.
        if (getXAxis().isEnabled() && getXAxis().isDrawAxisLineEnabled()) {
            mPaint.setColor(getXAxis().getAxisLineColor());
            canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mContentRect, mPaint);
        }
        drawValues(canvas);
        // Every chart here marks a selection with a full-length line through the middle of the
        // slot. MPAndroidChart's bar charts instead redraw the selected bar in the highlight
        // colour.
        if (getHighlighted() != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            for (Highlight h : getHighlighted()) {
                Entry e = getEntryFor(h);
                if (e != null) {
                    mPaint.setColor(((BaseDataSet<?>) mData.getDataSetByIndex(h.getDataSetIndex())).getHighLightColor());
                    float p = slotStart(e.getXIndex()) + slotSize() / 2;
                    if (isHorizontal()) {
                        canvas.drawLine(mContentRect.left, p, mContentRect.right, p, mPaint);
                    } else {
                        canvas.drawLine(p, mContentRect.top, p, mContentRect.bottom, mPaint);
                    }
                }
            }
        }
    }

    /** Draws the data sets (lines or bars) over the grid. */
    protected abstract void drawValues(Canvas canvas);
}
