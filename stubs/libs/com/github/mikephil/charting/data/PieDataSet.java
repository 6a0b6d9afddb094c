// Stand-in for MPAndroidChart's PieDataSet (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Slices: entry i gets colour i; sliceSpace is the gap between slices, selectionShift how far a selected slice moves out (dp). */
public class PieDataSet extends DataSet<Entry> implements IPieDataSet {
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        // Kept as given here; MPAndroidChart converts the shift from dp to pixels.
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }
}
