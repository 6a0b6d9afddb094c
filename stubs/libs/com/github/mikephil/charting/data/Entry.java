// Stand-in for MPAndroidChart's Entry (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

/** One value at one x index, with an optional object the app attaches. */
public class Entry {
    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
