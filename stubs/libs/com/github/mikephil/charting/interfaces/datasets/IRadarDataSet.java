// Stand-in for MPAndroidChart's IRadarDataSet (a chart library not served by any registry here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IRadarDataSet extends IDataSet<Entry> {
}
