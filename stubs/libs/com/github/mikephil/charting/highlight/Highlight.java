// Stand-in for MPAndroidChart's Highlight (a chart library not served by any registry here).
package com.github.mikephil.charting.highlight;

/** Which value is selected: an x index in one data set. */
public class Highlight {
    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
