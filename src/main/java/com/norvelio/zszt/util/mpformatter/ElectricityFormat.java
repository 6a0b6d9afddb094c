/*
 * Chart value formatter that appends " kWh" to the raw float in Java's default float text, so
 * 12.5f shows as "12.5 kWh" and 3f as "3.0 kWh".
 */
package com.norvelio.zszt.util.mpformatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ElectricityFormat implements ValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return value+" kWh";
    }
}
