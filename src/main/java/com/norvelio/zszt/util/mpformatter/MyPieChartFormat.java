/*
 * Formats chart values and Y-axis labels the same way: the float is truncated to int, formatted
 * with mFormat and suffixed with 次, and when flag is set, counts of 3 or less are replaced by an
 * empty label.
 */
package com.norvelio.zszt.util.mpformatter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyPieChartFormat implements ValueFormatter, YAxisValueFormatter {
    protected DecimalFormat mFormat;
    /**
     * Defaults to false, so every value is labelled until setFlag(true) is called.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public MyPieChartFormat() {
        // Groups thousands with no decimals: 12345.7 truncates to 12345 and prints as 12,345次
        // using the default locale's separator.
        mFormat= new DecimalFormat("###,###,##0");
    }

    /**
     * Constructor that uses the given format for the values.
     *
     */
    public MyPieChartFormat(DecimalFormat format) {
        // The given format must be non-null, since every non-empty result calls it.
        this.mFormat = format;
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int val=(int)value;
        // Truncation happens before the test, so 3.9 becomes 3 and is hidden while 4.0 shows as
        // 4次; negative values are hidden too.
        if (flag){
            if (val <=3){
                return "";
            }else {
                return mFormat.format(val) + "次";
            }
        }else {
            return mFormat.format(val) + "次";
        }
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        int val=(int)value;
        if (flag){
            if (val <=3){
                return "";
            }else {
                return mFormat.format(val) + "次";
            }
        }else {
            return mFormat.format(val) + "次";
        }
    }
}
