// Stand-in for MPAndroidChart's Legend (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

/** The legend: one coloured form and label per data set (per slice in a pie), drawn in a row under the chart. */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, LINE }

    public enum LegendPosition { ABOVE_CHART_RIGHT, BELOW_CHART_CENTER, BELOW_CHART_LEFT, LEFT_OF_CHART }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendVerticalAlignment { BOTTOM }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    /**
     * Position, orientation, alignments, y entry space and the inside flag are only stored, with
     * no getter, so this stub's legend ignores them; MPAndroidChart lays the legend out by them.
     */
    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }
}
