/*
 * Formats pie-chart slice values as whole percentages and leaves near-zero slices blank.
 */
package com.norvelio.zszt.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 	饼状图比例显示Str代理类.
 */

public class PieChartFormat implements ValueFormatter {
    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
        String value ;
        // Math.rint rounds halves to even: 0.5 gives 0 and is shown as a single space, 2.5 shows
        // "2%", and 3.5 shows "4%".
        if ((int)Math.rint(v)==0){
            value = " ";
        }else {
            value = (int)Math.rint(v)+"%";
        }
        return value;
    }

}
