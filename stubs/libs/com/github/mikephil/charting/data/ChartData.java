// Stand-in for MPAndroidChart's ChartData (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of a chart, with the y range of each axis. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    private List<String> mXVals;
    private List<T> mDataSets;
    private ValueFormatter mValueFormatter;
    private int mValueTextColor;
    private float mValueTextSize;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];
    private int mXValCount;

    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
        notifyDataChanged();
    }

    protected static <T> List<T> listOf(T dataSet) {
        List<T> list = new ArrayList<>();
        list.add(dataSet);
        return list;
    }

    /** Recomputes the y range of each axis and the x count after the entries changed. */
    public void notifyDataChanged() {
        mYMin[0] = mYMin[1] = Float.MAX_VALUE;
        mYMax[0] = mYMax[1] = -Float.MAX_VALUE;
        mXValCount = mXVals.size();
        for (T set : mDataSets) {
            int axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? 0 : 1;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mYMin[axis] = Math.min(mYMin[axis], e.getVal());
                mYMax[axis] = Math.max(mYMax[axis], e.getVal());
                // The count grows past the x labels when an entry's x index lies beyond them;
                // MPAndroidChart returns the number of x labels only.
                mXValCount = Math.max(mXValCount, e.getXIndex() + 1);
            }
        }
        // an axis without values takes the range of the other one
        for (int a = 0; a < 2; a++) {
            if (mYMin[a] > mYMax[a]) {
                mYMin[a] = mYMin[1 - a] > mYMax[1 - a] ? 0f : mYMin[1 - a];
                mYMax[a] = mYMin[1 - a] > mYMax[1 - a] ? 0f : mYMax[1 - a];
            }
        }
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return mYMin[axis == YAxis.AxisDependency.LEFT ? 0 : 1];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return mYMax[axis == YAxis.AxisDependency.LEFT ? 0 : 1];
    }

    /** Number of x positions: the x labels, or more if an entry lies beyond them. */
    public int getXValCount() {
        return mXValCount;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public void setXVals(List<String> xVals) {
        mXVals = xVals;
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        mDataSets.add(dataSet);
        notifyDataChanged();
    }

    public boolean removeDataSet(T dataSet) {
        boolean removed = mDataSets.remove(dataSet);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    /**
     * The formatter, text colour and text size are only stored here; MPAndroidChart passes each
     * one on to every data set it holds.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
