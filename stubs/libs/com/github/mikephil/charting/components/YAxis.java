// Stand-in for MPAndroidChart's YAxis (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/** A left or right value axis; data sets say which one scales them. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private float mSpaceTop = 10f;
    private YAxisValueFormatter mValueFormatter;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /**
     * Granularity and the value formatter are only stored, with no getter; MPAndroidChart uses
     * them to space and format this axis's labels.
     */
    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
