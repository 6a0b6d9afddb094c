// Stand-in for MPAndroidChart's DataSet (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Holds the entries (y values) of one data set. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    private List<T> mYVals;

    public DataSet(List<T> yVals, String label) {
        super(label);
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
    }

    public void setYVals(List<T> yVals) {
        mYVals = yVals;
    }

    @Override
    public int getEntryCount() {
        return mYVals.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mYVals.get(index);
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        // Only an exact x index match counts here, else null; MPAndroidChart binary-searches and
        // returns the closest entry.
        for (T e : mYVals) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }
}
