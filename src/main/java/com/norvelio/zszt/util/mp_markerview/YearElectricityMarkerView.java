/*
 * Adds nothing to MonthElecticityMarkerView, so it differs only by type and behaves identically.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;

/**
 * 首页当年用电量折线图的游标：与当月的相同。
 */
public class YearElectricityMarkerView extends MonthElecticityMarkerView {

    public YearElectricityMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
