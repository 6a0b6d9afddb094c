// Stand-in for MPAndroidChart's CandleEntry (a chart library not served by any registry here).
package com.github.mikephil.charting.data;

/** The app only tests entries with instanceof; no chart here makes candle entries. */
public class CandleEntry extends Entry {
    public CandleEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
