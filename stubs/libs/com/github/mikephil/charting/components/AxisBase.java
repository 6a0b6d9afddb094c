// Stand-in for MPAndroidChart's AxisBase (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Axis line, grid lines and an optional fixed minimum/maximum. */
public abstract class AxisBase extends ComponentBase {
    private int mAxisLineColor = Color.GRAY;
    private int mGridColor = Color.LTGRAY;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private Float mAxisMinValue;
    private Float mAxisMaxValue;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * Once set, the minimum stays fixed, because this stub has no way back to null; MPAndroidChart
     * has resetAxisMinValue for that.
     */
    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    /** The fixed minimum, or null when the data decides. */
    public Float getAxisMinValue() {
        return mAxisMinValue;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public Float getAxisMaxValue() {
        return mAxisMaxValue;
    }
}
