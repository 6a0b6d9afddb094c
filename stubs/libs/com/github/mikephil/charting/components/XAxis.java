// Stand-in for MPAndroidChart's XAxis (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

/** The x axis; its labels are the chart data's x values. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private int mLabelsToSkip = -1;
    private int mSpaceBetweenLabels = 4;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /**
     * Only stored here; MPAndroidChart uses both to thin out the x labels.
     */
    public void setLabelsToSkip(int count) {
        mLabelsToSkip = count;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }
}
