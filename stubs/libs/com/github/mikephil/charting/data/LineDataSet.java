// Stand-in for MPAndroidChart's LineDataSet (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A line: its points get circles; the point at maxIndex (if not -1) is drawn larger. */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    private List<Integer> mCircleColors = new ArrayList<>();
    private float mCircleRadius = 4f;
    private int mCircleColorHole = Color.WHITE;
    private boolean mDrawCircleHole = true;
    private int mMaxIndex = -1;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors;
    }

    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    public void setCircleRadius(float radius) {
        // Kept as given; MPAndroidChart converts the radius from dp to pixels.
        mCircleRadius = radius;
    }

    public void setCircleSize(float size) {
        setCircleRadius(size);
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    public int getCircleHoleColor() {
        return mCircleColorHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    /** Index (in the entry list) of the point to mark as the maximum; -1 marks none. */
    public void setMaxIndex(int maxIndex) {
        mMaxIndex = maxIndex;
    }

    public int getMaxIndex() {
        return mMaxIndex;
    }
}
